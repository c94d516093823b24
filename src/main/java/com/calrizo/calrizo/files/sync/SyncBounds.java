/*
 * A SyncRange built from owner id, node id and table id; it adds no state or behaviour of its own.
 */
package com.calrizo.calrizo.files.sync;

/**
 * The owner (module or group) and table a range action runs on; the node id names where the sync
 * stands. start is the owner id, end the table id.
 */
public class SyncBounds extends SyncRange {

    public SyncBounds(int ownerId, String nodeId, int tableId) {
        super(ownerId, nodeId, tableId);
    }
}
