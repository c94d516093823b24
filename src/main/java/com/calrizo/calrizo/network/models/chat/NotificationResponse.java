/*
 * Gson target for the payload of a push message. The category and type checks compare against
 * fixed literals with equals, so they are false for null or differently cased values. getSenderId
 * gives the sender as an int app user id rather than the raw string.
 */
package com.calrizo.calrizo.network.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The "payload" of a push message. Chat messages have the category "chat" and a message type of
 * "text", "attachment" or "location"; the sender id has the chat form "user-42". A module chat
 * carries its module id, a group chat its group name.
 */
public class NotificationResponse {

    @SerializedName("category")
    private String category;

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("senderId")
    private String senderId;

    @SerializedName("senderName")
    private String senderName;

    @SerializedName("type")
    private String type;

    @SerializedName("text")
    private String text;

    @SerializedName("moduleId")
    private String moduleId;

    @SerializedName("groupName")
    private String groupName;

    public boolean isChatCategory() {
        // The literal comes first, so a null category gives false instead of throwing.
        return "chat".equals(category);
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * The number after the last dash of the sender id, or -1 when there is none.
     */
    public int getSenderId() {
        if (senderId == null) {
            return -1;
        }
        try {
            // An id without a dash is parsed whole, and a non-numeric or too large tail gives -1;
            // "user-42" gives 42, and "system" gives -1.
            return Integer.parseInt(senderId.substring(senderId.lastIndexOf("-") + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isTextType() {
        return "text".equals(type);
    }

    public boolean isAttachmentType() {
        return "attachment".equals(type);
    }

    /**
     * The three type checks exclude one another, and an unknown or null type makes all of them
     * false.
     */
    public boolean isLocationType() {
        return "location".equals(type);
    }

    public String getText() {
        return text;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getGroupName() {
        return groupName;
    }
}
