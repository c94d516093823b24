/*
 * Gson model for a shared-link reply that carries a single node string under the node key.
 */
package com.calrizo.calrizo.network.models.sharedlink;

import com.google.gson.annotations.SerializedName;

public class SharedLinkResponse {
    @SerializedName("node")
    private final String node;

    public SharedLinkResponse(String node) {
        this.node = node;
    }

    public String getNode() {
        return node;
    }
}
