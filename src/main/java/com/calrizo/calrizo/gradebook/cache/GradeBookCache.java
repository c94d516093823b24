/*
 * Contract for loading one stored gradebook by id as a stream, and for writing one gradebook
 * record back.
 */
package com.calrizo.calrizo.gradebook.cache;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;

import io.reactivex.Observable;

public interface GradeBookCache {
    Observable<GradeBookModelDb> loadGradeBook(int gradebook);
    void writeGradeBook(GradeBookModelDb gradeBookModelDb) throws Throwable;
}
