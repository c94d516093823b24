/*
 * Exposes the grade book repository under its data source interface by returning it.
 */
package com.calrizo.calrizo.gradebook;

public class GradeBookBinding {

    GradeBookDataSource bindDataSource(GradeBookRepository repository) {
        return repository;
    }
}
