/*
 * Upserts a ModuleDb into Realm, beginning a transaction only when the Realm instance is not
 * already in one.
 */
package com.calrizo.calrizo.domain.repository.realm.module;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import io.realm.Realm;

public class ModuleDbRepositoryImpl implements ModuleDbRepository {

    @Override
    public void save(ModuleDb module) throws Throwable {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // insertOrUpdate writes the row without returning a managed copy.
            realm.insertOrUpdate(module);
            realm.commitTransaction();
        }
    }
}
