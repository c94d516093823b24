/*
 * Write-only body with the single key "name"; the class has no getter.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH nodes/{node}/rename: the node's new name.
 */
public class RenameFileRequest {

    @SerializedName("name")
    private final String name;

    public RenameFileRequest(String name) {
        this.name = name;
    }
}
