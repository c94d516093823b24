/*
 * Shared stateless RxJava function that casts each value to a grade book, sorts its grades in
 * place and returns the same object; any other type fails with ClassCastException.
 */
package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;

import io.reactivex.functions.Function;

public final class GradeBookSorter implements Function {
    public static final GradeBookSorter INSTANCE = new GradeBookSorter();

    private GradeBookSorter() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        GradeBookModelDb gradeBook = (GradeBookModelDb)it;
        gradeBook.sortGrades();
        return gradeBook;
    }
}
