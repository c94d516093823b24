/*
 * Supplies the gradebook database writer for injection. It passes the implementation through the
 * module's asDbWriter, requires it to be non-null, and returns that same instance typed as
 * GradeBookDbWriter.
 */
package com.calrizo.calrizo.gradebook.repository;

import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter;
import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriterImpl;

import dagger.internal.Preconditions;

public final class GradeBookDbWriterProvider {
  public static GradeBookDbWriter provideDbWriter(
      GradebookModule instance, GradeBookDbWriterImpl repository) {
    instance.asDbWriter(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
