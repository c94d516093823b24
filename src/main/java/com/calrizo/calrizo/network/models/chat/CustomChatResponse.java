/*
 * Gson target for the app's data on a conversation; both values stay strings, so a caller that
 * needs the module id as a number must parse it and handle null or empty.
 */
package com.calrizo.calrizo.network.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The app's own data on a conversation: the module id of a module chat and the group name of a
 * group chat (each empty or missing otherwise).
 */
public class CustomChatResponse {

    @SerializedName("moduleId")
    private String moduleId;

    @SerializedName("groupName")
    private String groupName;

    public String getModuleId() {
        return moduleId;
    }

    public String getGroupName() {
        return groupName;
    }
}
