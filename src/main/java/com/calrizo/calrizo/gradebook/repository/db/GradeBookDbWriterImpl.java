package com.calrizo.calrizo.gradebook.repository.db;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;

import io.realm.z;

public class GradeBookDbWriterImpl implements GradeBookDbWriter {

    GradeBookDbWriterImpl() {

    }

    private void writeToRealm(GradeBookModelDb gradeBookModelDb) {
        // The realm is closed by try-with-resources even when the write inside throws, so no
        // instance is left open.
        try (z realm = z.I0()) {
            realm.a();
            realm.O0(gradeBookModelDb);
            realm.A();
        }
    }

    @Override
    public Void save(GradeBookModelDb gradeBookModelDb) throws Throwable {
        writeToRealm(gradeBookModelDb);
        return null;
    }
}
