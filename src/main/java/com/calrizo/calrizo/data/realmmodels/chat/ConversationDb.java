/*
 * Stores, per conversation id, a badge count and a notification id as a Realm record.
 */
package com.calrizo.calrizo.data.realmmodels.chat;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ConversationDb extends RealmObject {

    @PrimaryKey
    private String conversationId;
    private int badgeCount;
    private int notificationId;

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Leaves notificationId at its default of 0.
     */
    public ConversationDb(String conversationId, int badgeCount){
        this.conversationId = conversationId;
        this.badgeCount = badgeCount;
    }

    public ConversationDb(String conversationId, int badgeCount, int notificationId){
        this.conversationId = conversationId;
        this.badgeCount = badgeCount;
        this.notificationId = notificationId;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when reading.
     */
    public ConversationDb(){}
}
