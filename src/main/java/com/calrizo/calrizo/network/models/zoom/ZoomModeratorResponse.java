/*
 * Gson wrapper for a moderator, holding the user object found under the user key; ZoomResponse
 * unwraps it to reach the user's name.
 */
package com.calrizo.calrizo.network.models.zoom;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.UserResponse;

public class ZoomModeratorResponse {
    @SerializedName("user")
    private final UserResponse userResponse;

    public ZoomModeratorResponse(UserResponse userResponse) {
        this.userResponse = userResponse;
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }
}
