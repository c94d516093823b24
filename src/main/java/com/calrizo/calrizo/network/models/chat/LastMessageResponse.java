/*
 * Gson target for a conversation's newest message. Sender and reader ids keep the chat form, so
 * comparing them with an app user id needs the same number-after-the-last-dash parsing.
 */
package com.calrizo.calrizo.network.models.chat;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.misc.AttachmentResponse;

import java.util.List;

/**
 * The newest message of a conversation: sender and reader ids in the chat form "user-42", the
 * time in epoch milliseconds, its text and an optional attachment.
 */
public class LastMessageResponse {

    @SerializedName("senderId")
    private String senderId;

    /**
     * Null when the key is missing, so a read check must handle null as well as an empty list.
     */
    @SerializedName("readBy")
    private List<String> readBy;

    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("text")
    private String text;

    @SerializedName("attachment")
    private AttachmentResponse attachmentResponse;

    public String getSenderId() {
        return senderId;
    }

    public List<String> getReadBy() {
        return readBy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getText() {
        return text;
    }

    public AttachmentResponse getAttachmentResponse() {
        return attachmentResponse;
    }
}
