/*
 * Gson target whose only field is the "data" list of users; that list is null when the answer has
 * no "data".
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the community member search.
 */
public class CommunityWrapperResponse {

    @SerializedName("data")
    private List<CommunityUserInfoResponse> data;

    public List<CommunityUserInfoResponse> getData() {
        return data;
    }
}
