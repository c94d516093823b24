package com.calrizo.calrizo.domain.account.session;

import io.realm.Realm;

/**
 * Removes the signed-out user's data from the local database, so the next session starts empty.
 * The session's own tokens are cleared by AuthSession.logout.
 */
public class LogoutService {

    public void logout() {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            realm.deleteAll();
            realm.commitTransaction();
        }
    }
}
