/*
 * Deletes every stored GroupUserDb whose id equals the given value, in one write transaction on
 * the default Realm.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmGroupUserIdDeleter implements GroupUserIdDeleter {
    @Override
    public Void execute(Integer id) throws Throwable {
        deleteGroupUser(id);
        return null;
    }

    private void deleteGroupUser(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            RealmQuery<GroupUserDb> q = realm.where(GroupUserDb.class);
            // The group wraps a single condition, so the query matches exactly as a plain equalTo
            // on id would.
            q.beginGroup();
            q.equalTo("id", id);
            q.endGroup();
            q.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
