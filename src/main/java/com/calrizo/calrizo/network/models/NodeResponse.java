/*
 * Gson target for one node of the file tree, nested to any depth through its children. A walk of
 * the tree recurses into getNodeResponses and stops at a null or empty list.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A node of the file tree answered by the node tree and root-node calls: its id, its metadata and
 * its child nodes, each again a NodeResponse.
 */
public class NodeResponse {

    /**
     * The node id arrives under the JSON key "node".
     */
    @SerializedName("node")
    private String nodeId;

    @SerializedName("metadata")
    private FileMetadataResponse metadata;

    @SerializedName("children")
    private List<NodeResponse> nodeResponses;

    public String getNodeId() {
        return nodeId;
    }

    public FileMetadataResponse getMetadata() {
        return metadata;
    }

    /**
     * The child nodes as received; null when the answer has no "children".
     */
    public List<NodeResponse> getNodeResponses() {
        return nodeResponses;
    }
}
