/*
 * Gson request body that identifies a shared item by a root node id and a path relative to that
 * node, both sent as strings under snake_case keys.
 */
package com.calrizo.calrizo.network.models.sharedlink;

import com.google.gson.annotations.SerializedName;

public class SharedLinkRequest {

    @SerializedName("root_node_id")
    private final String rootNodeId;

    @SerializedName("relative_path")
    private final String relativePath;

    public SharedLinkRequest(String rootNodeId, String relativePath) {
        this.rootNodeId = rootNodeId;
        this.relativePath = relativePath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getRootNodeId() {
        return rootNodeId;
    }
}
