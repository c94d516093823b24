/*
 * Gson target for one chat participant; getParsedUserId turns the chat id into the app's numeric
 * user id.
 */
package com.calrizo.calrizo.network.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * A participant of a conversation. The chat user id has the form "user-42", whose tail is the
 * app's user id.
 */
public class ChatParticipantResponse {

    @SerializedName("userId")
    private String userId;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    /**
     * The number after the last dash of the user id ("user-42" gives 42; an id without a dash is
     * parsed whole), or -1 when there is none.
     */
    public int getParsedUserId() {
        if (userId == null) {
            return -1;
        }
        try {
            // lastIndexOf gives -1 when there is no dash, so substring then starts at 0. "user-x"
            // and "user-" fail the parse and give -1, and so does a number too large for an int.
            return Integer.parseInt(userId.substring(userId.lastIndexOf("-") + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
