/*
 * Gson data holder for the token answer; both fields are plain strings, filled by reflection from
 * their JSON keys.
 */
package com.calrizo.calrizo.network.models.login;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the token endpoint (GET auth/token with a refresh token): a new access token and the
 * refresh token to use next time.
 */
public class LoginAppResponse {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Null when the answer lacks the key, as with the access token.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
