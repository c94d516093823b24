/*
 * Removes locally stored GroupUserDb rows that match the page's filters but are not in its user
 * list; any exception is logged, not rethrown.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.group.repository.GroupUsersPage;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import timber.log.Timber;

public class RealmGroupUsersCleaner implements GroupUsersCleaner {
    @Override
    public Void execute(GroupUsersPage input) throws Throwable {
        deleteLocalCopies(input);
        return null;
    }

    private void deleteLocalCopies(GroupUsersPage input) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final List<GroupUserDb> usersInAdapter = input.getUsers();
            RealmQuery<GroupUserDb> q = realm.where(GroupUserDb.class);
            // Page fields map to filters as written: count against groupDb.moduleId, nextOffset
            // against groupDb.id and previousOffset against userDb.id; a null offset drops its
            // filter.
            q.equalTo("groupDb.moduleId", input.getCount());
            if (input.getNextOffset() != null)
                q.equalTo("groupDb.id", input.getNextOffset());
            if (input.getPreviousOffset() != null)
                q.equalTo("userDb.id", input.getPreviousOffset());
            final RealmResults<GroupUserDb> groupUserDbs = q.findAll();
            // Remove stored group users that are no longer in the given list
            for (final GroupUserDb groupUser : groupUserDbs) {
                // Uses List.contains, so matching depends on how GroupUserDb implements equals.
                if (!usersInAdapter.contains(groupUser)) {
                    // Opens a transaction only if none is active and commits after each deletion,
                    // so rows removed before a failure stay removed.
                    if(!realm.isInTransaction())
                        realm.beginTransaction();
                    groupUser.deleteFromRealm();
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error deleting local copies");
        }
    }
}
