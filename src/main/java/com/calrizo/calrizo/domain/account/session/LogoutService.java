/*
 * Clears the default Realm in one transaction, keeping only FilePathDb rows by copying them out
 * and writing them back.
 */
package com.calrizo.calrizo.domain.account.session;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;

import java.util.List;

import io.realm.Realm;

/**
 * Removes the cached data of the current Realm, so the next session starts empty. The users'
 * FilePathDb records stay: the sign-in paths write them just before calling this, and the config
 * screen and web links read the tenant from them. The session's own tokens are cleared by
 * AuthSession.logout.
 */
public class LogoutService {

    public void logout() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Joins a transaction already open on this thread, since Realm forbids nesting; the
            // commit below then ends it.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // Copied out as unmanaged objects because deleteAll invalidates managed ones.
            List<FilePathDb> paths = realm.copyFromRealm(realm.where(FilePathDb.class).findAll());
            realm.deleteAll();
            for (FilePathDb path : paths) {
                realm.insertOrUpdate(path);
            }
            realm.commitTransaction();
        }
    }
}
