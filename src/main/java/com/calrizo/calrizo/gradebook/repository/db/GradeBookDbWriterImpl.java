/*
 * Saves one gradebook model to the default Realm inside a single transaction.
 */
package com.calrizo.calrizo.gradebook.repository.db;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;

import io.realm.Realm;

public class GradeBookDbWriterImpl implements GradeBookDbWriter {

    GradeBookDbWriterImpl() {

    }

    private void writeToRealm(GradeBookModelDb gradeBookModelDb) {
        // try-with-resources closes this Realm instance even if the write throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // insertOrUpdate replaces a stored object with the same primary key instead of failing
            // on the duplicate.
            realm.insertOrUpdate(gradeBookModelDb);
            realm.commitTransaction();
        }
    }

    @Override
    public Void execute(GradeBookModelDb gradeBookModelDb) throws Throwable {
        writeToRealm(gradeBookModelDb);
        // Always null, as the Void result type requires.
        return null;
    }
}
