/*
 * Immutable row model for the inbox list. The constructor fixes every field, and each getter
 * returns its field, except getLastMessage, which falls back to the attachment URL.
 */
package com.calrizo.calrizo.ui.chat.conversations.adapter;

/**
 * One row of the inbox: a conversation with its display name, last message (or attachment URL),
 * time, photo, the id and type ("userId", "groupId", "moduleId") the chat screen opens it by, and
 * 1 when its last message is unread.
 */
public class ConversationItem {

    private final String id;
    private final String name;
    private final String lastMessage;
    private final String attachmentUrl;
    /**
     * ConversationsFragment passes this value to new Date, so it is read as milliseconds since the
     * epoch.
     */
    private final long createdAt;
    private final String photoUrl;
    /**
     * A string that ends in a number after its last hyphen; ConversationsFragment.parseId extracts
     * that number to open the chat.
     */
    private final String userId;
    private final String type;
    private final int unreadCount;

    public ConversationItem(String id, String name, String lastMessage, String attachmentUrl,
                            long createdAt, String photoUrl, String userId, String type,
                            int unreadCount) {
        this.id = id;
        this.name = name;
        this.lastMessage = lastMessage;
        this.attachmentUrl = attachmentUrl;
        this.createdAt = createdAt;
        this.photoUrl = photoUrl;
        this.userId = userId;
        this.type = type;
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The last message's text, or its attachment URL when it has no text.
     */
    public String getLastMessage() {
        // When both the text and the attachment URL are null, the row's message is null too.
        return lastMessage != null ? lastMessage : attachmentUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
