/*
 * Gson-mapped response that carries a single member-area address under the url key.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

public class MemberAreaUrlResponse {

    @SerializedName("url")
    private final String url;

    public MemberAreaUrlResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
