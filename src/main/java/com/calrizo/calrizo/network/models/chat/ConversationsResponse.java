/*
 * Maps one recent conversation from JSON and derives flags from its optional custom block.
 * getModuleId, isGroup and isModule each check customChatResponse for null first, so a
 * conversation without a custom block reads as module "-1", not a group and not a module. The
 * other getters return the parsed fields unchanged.
 */
package com.calrizo.calrizo.network.models.chat;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for handling data from an object
 * represented by a recent conversation.
 */
public class ConversationsResponse {
    @SerializedName("custom")
    CustomChatResponse customChatResponse;

    @SerializedName("createdAt")
    private
    long createdAt;

    @SerializedName("id")
    private String id;

    @SerializedName("lastMessage")
    private
    LastMessageResponse lastMessage;

    @SerializedName("participants")
    private
    List<ChatParticipantResponse> participants;

    @SerializedName("photoUrl")
    private
    String photoUrl;

    @SerializedName("subject")
    private
    String subject;

    public long getCreatedAt() {
        return createdAt;
    }

    public CustomChatResponse getCustomChatResponse() {
        return customChatResponse;
    }

    public String getId() {
        return id;
    }

    public LastMessageResponse getLastMessage() {
        return lastMessage;
    }

    /**
     * Falls back to "-1" when no custom block was sent, so callers always get a string id rather
     * than null from this path.
     */
    public String getModuleId() {
        return customChatResponse != null ? customChatResponse.getModuleId() : "-1";
    }

    public List<ChatParticipantResponse> getParticipants() {
        return participants;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * A conversation counts as a group only when its custom block carries a non-empty group name.
     */
    public boolean isGroup() {
        return customChatResponse != null && !TextUtils.isEmpty(customChatResponse.getGroupName());
    }

    /**
     * All three checks must pass: for example, id "abc-ct-12" with module id "7" is a module,
     * while the same id with an empty module id is not.
     */
    public boolean isModule() {
        return customChatResponse != null
                && !TextUtils.isEmpty(customChatResponse.getModuleId())
                && id.contains("-ct-");
    }
}
