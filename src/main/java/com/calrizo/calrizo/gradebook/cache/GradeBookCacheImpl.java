/*
 * Implements the gradebook cache. Loads read a stored gradebook by id through a static query that
 * is deferred until subscription. Writes are handed to a database writer command.
 */
package com.calrizo.calrizo.gradebook.cache;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.query.GradeBookQueries;
import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class GradeBookCacheImpl implements GradeBookCache {

    private final GradeBookDbWriter gradeBookWriter;


    public GradeBookCacheImpl(GradeBookDbWriter gradeBookWriter) {
        this.gradeBookWriter = gradeBookWriter;
    }


    @Override
    public Observable<GradeBookModelDb> loadGradeBook(int gradebook) {
        // The query runs once per subscriber, not at call time. If it yields null, nothing is
        // emitted.
        return Maybe.fromCallable(() -> GradeBookQueries.getGradeBookModel(gradebook))
                .toObservable();
    }

    @Override
    public void writeGradeBook(GradeBookModelDb model) throws Throwable {
        gradeBookWriter.execute(model);
    }
}
