/*
 * Deletes the current user's ModuleUserDb rows whose ids are missing from a fully loaded
 * membership list.
 */
package com.calrizo.calrizo.domain.sync.modules.list;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

/**
 * After a full load of the module list: removes the signed-in user's stored memberships that the
 * server no longer lists, so modules the user has left disappear from the list.
 */
public class FileCleaner {

    public void cleanUp(ModuleUserWrapper allPages) {
        // For example, when the server lists ids 1 and 2 and the store holds 1, 2 and 3, only row
        // 3 is deleted.
        Set<Integer> current = new HashSet<>();
        for (ModuleUser moduleUser : allPages.getModuleUsers()) {
            current.add(moduleUser.getId());
        }
        // With no stored profile there is no user id to filter by, so the method returns without
        // deleting anything.
        ProfileDb profile = RealmQueries.getCurrentProfile();
        if (profile == null) {
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Iterating an unmanaged copy keeps the loop stable while rows are deleted from the
            // live results.
            for (ModuleUserDb stored : realm.copyFromRealm(realm.where(ModuleUserDb.class)
                    .equalTo("userId", profile.getId()).findAll())) {
                if (!current.contains(stored.getId())) {
                    // Each stale row is looked up again by id to get a managed object that can be
                    // deleted; null means it is already gone.
                    ModuleUserDb managed = realm.where(ModuleUserDb.class).equalTo("id", stored.getId()).findFirst();
                    if (managed != null) {
                        managed.deleteFromRealm();
                    }
                }
            }
            realm.commitTransaction();
        }
    }
}
