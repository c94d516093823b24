/*
 * Gson target for an event location; name stays null and isPublic false when the answer leaves
 * them out, and id stays 0.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * The location of a schedule event.
 */
public class LocationResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_public")
    private boolean isPublic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
