/*
 * Identifies an image by id; PatchGroupRequest sends it under its image key.
 */
package com.calrizo.calrizo.network.models.groups.requests;

import com.google.gson.annotations.SerializedName;

public class ImageRequest {
    @SerializedName("id")
    private int id;

    public ImageRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
