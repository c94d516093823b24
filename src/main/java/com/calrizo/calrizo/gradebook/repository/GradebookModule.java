/*
 * Both methods return their argument unchanged, so they only bind each gradebook implementation to
 * its interface type.
 */
package com.calrizo.calrizo.gradebook.repository;

import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter;
import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriterImpl;

public class GradebookModule {
    GradebookApi asRepository(GradebookRepositoryImpl repository) {
        return repository;
    }

    /**
     * provide db command
     */
    GradeBookDbWriter asDbWriter(GradeBookDbWriterImpl writer) {
        return writer;
    }
}
