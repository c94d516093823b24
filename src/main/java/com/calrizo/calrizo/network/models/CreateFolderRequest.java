/*
 * Write-only request body: Gson serialises the two fields, and the class offers no getters.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST nodes/folders: the new folder's name and the node id of the folder it goes in.
 */
public class CreateFolderRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("parent")
    private final String parentId;

    public CreateFolderRequest(String name, String parentId) {
        this.name = name;
        this.parentId = parentId;
    }
}
