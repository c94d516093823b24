/*
 * Gson target for a module tag; the colour arrives and is kept as a string, and nothing here
 * parses or checks it.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tag of a module: id, name and display colour (a hex string such as "#1E6FB8").
 */
public class ModuleTagResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String tagName;

    @SerializedName("color")
    private String color;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getColor() {
        return color;
    }
}
