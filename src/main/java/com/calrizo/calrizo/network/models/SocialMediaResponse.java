package com.calrizo.calrizo.network.models;

import com.calrizo.calrizo.data.realmmodels.SocialNetworksDb;
import com.google.gson.annotations.SerializedName;

/**
 * One social network entry of a user: the network's type (e.g. "linkedin"), the user's link or
 * handle there, and the URL of the network's logo.
 */
public class SocialMediaResponse {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    @SerializedName("image_url")
    private String imageUrl;

    public SocialMediaResponse() {
    }

    /**
     * Copies a stored entry back into the server's form.
     */
    public SocialMediaResponse(SocialNetworksDb network) {
        this.type = network.getType();
        this.value = network.getValue();
        this.imageUrl = network.getImageUrl();
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
