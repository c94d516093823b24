/*
 * Writes the unread count of each listed conversation into its ConversationDb row, all inside one
 * Realm transaction; an empty list opens and commits a transaction with no writes.
 */
package com.calrizo.calrizo.domain.storage.chat;

import com.calrizo.calrizo.data.realmmodels.chat.ConversationDb;
import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;

import io.realm.Realm;

import java.util.List;

/**
 * Keeps the unread state of the listed conversations as their badge counts (ConversationDb), which
 * the dashboard's chat badge sums up. A conversation's notification id is kept.
 */
public class ConversationStore {

    public void saveConversations(List<ConversationItem> conversations) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            for (ConversationItem item : conversations) {
                // The stored row is read only to carry its notification id over; a conversation
                // not yet stored gets 0.
                ConversationDb current = realm.where(ConversationDb.class)
                        .equalTo("conversationId", item.getId()).findFirst();
                int notificationId = current != null ? current.getNotificationId() : 0;
                // The badge count is overwritten with the list's unread count, not added to, e.g.
                // a stored 3 and an unread count of 1 leave 1.
                realm.copyToRealmOrUpdate(new ConversationDb(item.getId(), item.getUnreadCount(), notificationId));
            }
            realm.commitTransaction();
        }
    }
}
