/*
 * Write-only body: Gson sends the one language field, and the class has no getter.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH profile: the user's language as a locale tag such as "de-DE", named as in
 * UserResponse.
 */
public class ProfileRequest {

    @SerializedName("language")
    private final String language;

    public ProfileRequest(String language) {
        this.language = language;
    }
}
