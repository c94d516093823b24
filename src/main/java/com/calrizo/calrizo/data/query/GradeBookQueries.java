package com.calrizo.calrizo.data.query;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.ModuleCertificatesDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class GradeBookQueries {

    /**
     * Returns null when no certificates row has this id.
     */
    public static ModuleCertificatesDb getModuleCertificates(int id) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleCertificatesDb> query = realm.where(ModuleCertificatesDb.class);
            query.m("id", id);
            final ModuleCertificatesDb moduleCertificatesDb = query.u();
            return moduleCertificatesDb != null ? realm.s0(moduleCertificatesDb) : null;
        }

    }

    /**
     * Returns null when no grade book row has this id.
     */
    public static GradeBookModelDb getGradeBookModel(int id) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<GradeBookModelDb> query = realm.where(GradeBookModelDb.class);
            query.m("id", id);
            final GradeBookModelDb gradebookDb = query.u();
            return gradebookDb != null ? realm.s0(gradebookDb) : null;
        }

    }

}
