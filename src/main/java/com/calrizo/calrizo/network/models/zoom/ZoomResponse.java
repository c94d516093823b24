/*
 * Gson model of one Zoom meeting or webinar: id, Zoom id, join URL, password and a moderator
 * wrapper. An id of -1 marks an empty instance, and ZoomWrapperResponse uses that to tell
 * populated responses apart.
 */
package com.calrizo.calrizo.network.models.zoom;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.UserResponse;

public class ZoomResponse {

    @SerializedName("id")
    private final int id;

    @SerializedName("zoom_id")
    private final String zoomId;

    @SerializedName("join_url")
    private final String joinUrl;

    @SerializedName("moderator")
    private final ZoomModeratorResponse moderatorResponse;

    @SerializedName("password")
    private final String password;

    /**
     * Empty instance: id -1 is the sentinel that ZoomWrapperResponse treats as absent.
     */
    public ZoomResponse() {
        this.id = -1;
        this.zoomId = null;
        this.joinUrl = null;
        this.moderatorResponse = null;
        this.password = null;
    }

    public int getId() {
        return id;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    /**
     * Yields an empty string, not null, when the moderator or its user is missing.
     */
    public String getManagerName() {
        UserResponse userResponse = getUserResponse();
        return  userResponse != null ? userResponse.getName() : "";
    }

    public String getPassword() {
        return password;
    }

    /**
     * Unwraps moderator to user, and returns null when the moderator block is missing.
     */
    public UserResponse getUserResponse() {
        return moderatorResponse != null ? moderatorResponse.getUserResponse() : null;
    }

    public String getZoomId() {
        return zoomId;
    }

    public ZoomResponse(int id, String zoomId, String joinUrl, ZoomModeratorResponse moderatorResponse, String password) {
        this.id = id;
        this.zoomId = zoomId;
        this.joinUrl = joinUrl;
        this.moderatorResponse = moderatorResponse;
        this.password = password;
    }
}
