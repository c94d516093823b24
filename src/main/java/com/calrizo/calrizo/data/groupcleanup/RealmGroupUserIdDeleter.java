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
        // Errors are not caught and reach the caller, but the Realm is still closed.
        try (Realm realm = Realm.I0()) {
            realm.a();
            RealmQuery<GroupUserDb> q = realm.Q0(GroupUserDb.class);
            q.b();
            q.m("id", id);
            q.j();
            q.s().a();
            realm.A();
        }
    }
}
