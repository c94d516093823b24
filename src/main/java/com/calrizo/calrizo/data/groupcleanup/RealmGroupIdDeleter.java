/*
 * Removes every stored GroupDb whose id field equals the given value, inside one write transaction
 * on the default Realm, which is closed afterwards.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmGroupIdDeleter implements GroupIdDeleter {
    @Override
    public Void execute(Integer id) throws Throwable {
        // Unboxing to int here means a null id throws NullPointerException before Realm is opened.
        deleteGroup(id);
        return null;
    }

    private void deleteGroup(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            RealmQuery<GroupDb> q = realm.where(GroupDb.class);
            q.equalTo("id", id);
            q.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
