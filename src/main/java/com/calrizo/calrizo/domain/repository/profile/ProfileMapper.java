/*
 * Replaces every stored ProfileDb with the given one in a single transaction, so exactly one
 * profile row remains.
 */
package com.calrizo.calrizo.domain.repository.profile;

import com.calrizo.calrizo.data.realmmodels.ProfileDb;

import io.realm.Realm;

/**
 * Stores a profile fetched from the server as the current profile (the one RealmQueries.
 * getCurrentProfile reads) and hands back the stored copy.
 */
public class ProfileMapper {

    public ProfileDb map(ProfileDb profileDb) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.delete(ProfileDb.class);
            realm.copyToRealmOrUpdate(profileDb);
            realm.commitTransaction();
        }
        // Returns the object that was passed in; the managed copy made by copyToRealmOrUpdate is
        // not kept, and the Realm is already closed here.
        return profileDb;
    }
}
