/*
 * Stores one GroupUserDb in the default Realm within its own transaction, inserting it or
 * overwriting the object with the same primary key.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import io.realm.Realm;

public class RealmGroupUserSaver implements GroupUserSaver {
  /**
   * Package-private constructor limits creation to this package.
   */
  RealmGroupUserSaver() {
  }

  @Override
  public Void execute(GroupUserDb groupUserDb) throws Throwable {
    saveGroupUser(groupUserDb);
    return null;
  }

  private void saveGroupUser(GroupUserDb groupUserDb) {
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.beginTransaction();
      realm.insertOrUpdate(groupUserDb);
      realm.commitTransaction();
    }
  }
}
