/*
 * Fetches a module-certificates row or a gradebook row by its integer id from the default Realm.
 * Each method closes its instance on return, so a found row is detached with copyFromRealm before
 * it leaves the block; an absent id returns null rather than throwing.
 */
package com.calrizo.calrizo.data.query;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.ModuleCertificatesDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class GradeBookQueries {

    public static ModuleCertificatesDb getModuleCertificates(int id) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleCertificatesDb> query = realm.where(ModuleCertificatesDb.class);
            query.equalTo("id", id);
            final ModuleCertificatesDb moduleCertificatesDb = query.findFirst();
            return moduleCertificatesDb != null ? realm.copyFromRealm(moduleCertificatesDb) : null;
        }

    }

    public static GradeBookModelDb getGradeBookModel(int id) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<GradeBookModelDb> query = realm.where(GradeBookModelDb.class);
            query.equalTo("id", id);
            final GradeBookModelDb gradebookDb = query.findFirst();
            // Applies the same copy-or-null rule to the gradebook table.
            return gradebookDb != null ? realm.copyFromRealm(gradebookDb) : null;
        }

    }

}
