/*
 * Reads conversation rows from the default Realm, each method opening its own instance in
 * try-with-resources so it is closed before the method returns. Sums and single values are read
 * while the instance is open, whereas list results are detached with copyFromRealm so callers can
 * still use them after the close. Lookups by conversationId fall back to 0 when no row matches.
 */
package com.calrizo.calrizo.data.query;

import com.calrizo.calrizo.data.realmmodels.chat.ConversationDb;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class ConversationQueries {

    public static List<Integer> getNotificationIds() {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Integer> notificationIds = new ArrayList<>();
            // Copies every row out before reading the ids; an empty table yields an empty list.
            for (ConversationDb iterator : realm.copyFromRealm(realm.where(ConversationDb.class).findAll())) {
                notificationIds.add(iterator.getNotificationId());
            }
            return notificationIds;
        }
    }

    public static int getTotalBadgeCount() {
        try (Realm realm = Realm.getDefaultInstance()) {
            int totalCount = 0;
            // Sums over the live results while the instance is still open; with no rows the total
            // stays 0.
            for (ConversationDb iterator : realm.where(ConversationDb.class).findAll()) {
                totalCount += iterator.getBadgeCount();
            }
            return totalCount;
        }
    }

    public static int getBadgeCount(String groupId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ConversationDb> query = realm.where(ConversationDb.class);
            query.equalTo("conversationId", groupId);
            // Only the first matching row is read, so a duplicated conversationId contributes a
            // single badge count.
            ConversationDb chatRoomDb = query.findFirst();
            if (chatRoomDb != null) {
                return chatRoomDb.getBadgeCount();
            }
            return 0;
        }
    }

    public static List<ConversationDb> getAllConversations() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(ConversationDb.class).findAll());
        }
    }

    public static int getNotificationId(String groupId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ConversationDb> query = realm.where(ConversationDb.class);
            query.equalTo("conversationId", groupId);
            ConversationDb chatRoomDb = query.findFirst();
            if (chatRoomDb != null) {
                return chatRoomDb.getNotificationId();
            }
            return 0;
        }
    }
}
