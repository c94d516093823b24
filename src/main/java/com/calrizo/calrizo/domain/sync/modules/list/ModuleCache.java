/*
 * Converts every membership of one page into a ModuleUserDb and upserts them all in a single Realm
 * transaction, replacing rows with the same primary key.
 */
package com.calrizo.calrizo.domain.sync.modules.list;

import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.realm.Realm;

/**
 * Stores a page of module memberships, with their modules, tags and certificates, in Realm.
 */
public class ModuleCache {

    public void save(ModuleUserWrapper page) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            for (ModuleUser moduleUser : page.getModuleUsers()) {
                // Rows from earlier pages stay in place; dropping memberships the server no longer
                // lists is left to FileCleaner after a full load.
                realm.copyToRealmOrUpdate(new ModuleUserDb(moduleUser));
            }
            realm.commitTransaction();
        }
    }
}
