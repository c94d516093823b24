/*
 * Gson target for one tenant feature; status is a plain string, so callers compare it to "active"
 * themselves.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tenant feature and its status ("active" or "inactive"), e.g. "community" or "chat".
 */
public class FeatureResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
