/*
 * Counts unread chat notifications per conversation in Realm by rewriting ConversationDb rows.
 */
package com.calrizo.calrizo.domain.repository.notification;

import com.calrizo.calrizo.data.query.ConversationQueries;
import com.calrizo.calrizo.data.realmmodels.chat.ConversationDb;

import io.realm.Realm;

/**
 * Unread chat notifications, kept per conversation (the message is the conversation id) as the
 * badge counts of ConversationDb. The count is their sum.
 */
public class NotificationStore {

    public void addNotification(String conversationId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // The read and the upsert share one transaction, so the increment starts from the
            // count stored at that moment; a new conversation starts at 0 with notification id 0
            // and ends at 1.
            ConversationDb current = realm.where(ConversationDb.class)
                    .equalTo("conversationId", conversationId).findFirst();
            int count = current != null ? current.getBadgeCount() : 0;
            int notificationId = current != null ? current.getNotificationId() : 0;
            // Rebuilding the row with the old notification id keeps that id while the count rises,
            // e.g. a stored count of 2 becomes 3.
            realm.copyToRealmOrUpdate(new ConversationDb(conversationId, count + 1, notificationId));
            realm.commitTransaction();
        }
    }

    public void replaceNotification(String conversationId) {
        // Clearing first deletes every conversation row, so afterwards only this conversation
        // remains, with a count of 1.
        clearNotifications();
        addNotification(conversationId);
    }

    public void clearNotifications() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Removes all ConversationDb rows, their notification ids included.
            realm.delete(ConversationDb.class);
            realm.commitTransaction();
        }
    }

    public int getNotificationCount() {
        // The sum is taken by ConversationQueries over all stored rows.
        return ConversationQueries.getTotalBadgeCount();
    }
}
