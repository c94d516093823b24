/*
 * Writes one GroupDb to the default Realm in its own transaction, inserting it or replacing the
 * stored object with the same primary key.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import io.realm.Realm;

public class RealmGroupSaver implements GroupSaver {
    /**
     * Package-private, so only code in this package can construct it.
     */
    RealmGroupSaver() {
    }

    @Override
    public Void execute(GroupDb groupDb) throws Throwable {
        saveGroup(groupDb);
        return null;
    }

    private void saveGroup(GroupDb groupDb) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.insertOrUpdate(groupDb);
            realm.commitTransaction();
        }
    }
}
