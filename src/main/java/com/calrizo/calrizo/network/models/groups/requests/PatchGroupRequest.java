/*
 * Request body for patching a group's name, favourite flag and image.
 */
package com.calrizo.calrizo.network.models.groups.requests;

import com.google.gson.annotations.SerializedName;

public class PatchGroupRequest {
    @SerializedName("name")
    private String name;

    /**
     * Boxed type so a caller can leave it null instead of forcing a value.
     */
    @SerializedName("is_favourite")
    private Boolean isFavorite;

    @SerializedName("image")
    private ImageRequest image;


    public PatchGroupRequest(String name, Boolean isFavorite, ImageRequest image) {
        this.name = name;
        this.isFavorite = isFavorite;
        this.image = image;
    }

    public ImageRequest getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes the stored Boolean into a primitive boolean.
     */
    public boolean isFavorite() {
        return isFavorite;
    }
}
