/*
 * Immutable carrier read by FileStatusUpdater: the node id is matched against a stored file's id
 * or alfrescoId, ownerId and tableId narrow the search, and status is the value written.
 */
package com.calrizo.calrizo.domain.interactors.files.status;

/**
 * Which stored file gets which status: node id, owner id, status and table.
 */
public class FileStatusParams {
    private final String nodeId;
    private final int ownerId;
    private final int status;
    /**
     * Also picks which owner column ownerId is compared against.
     */
    private final int tableId;

    public FileStatusParams(String nodeId, int ownerId, int status, int tableId) {
        this.nodeId = nodeId;
        this.ownerId = ownerId;
        this.status = status;
        this.tableId = tableId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getStatus() {
        return status;
    }

    public int getTableId() {
        return tableId;
    }
}
