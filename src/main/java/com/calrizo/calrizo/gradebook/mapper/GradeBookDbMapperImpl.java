/*
 * Saves a gradebook record to the default Realm in its own transaction and hands back the copy
 * read from the store by the record's id. A null input is returned as null without opening Realm.
 */
package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.query.GradeBookQueries;

import io.realm.Realm;

public class GradeBookDbMapperImpl implements GradeBookDbMapper {

    GradeBookDbMapperImpl() {}


    /**
     * The record is committed before the query runs, so the read-back sees the insert or update;
     * the returned object comes from the query, not from the argument.
     */
    private GradeBookModelDb saveAndReload(GradeBookModelDb gradeBook) {
        GradeBookModelDb result;

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.insertOrUpdate(gradeBook);
            realm.commitTransaction();
            result = GradeBookQueries.getGradeBookModel(gradeBook.getId());
        }

        return result;
    }


    @Override
    public GradeBookModelDb execute(GradeBookModelDb gradeBook) throws Throwable {
        if (gradeBook == null) {
            return null;
        }
        return saveAndReload(gradeBook);
    }
}
