/*
 * Carries the owner id, node id and table id of one sync step, passing them unchanged to the
 * SyncBounds constructor.
 */
package com.calrizo.calrizo.domain.interactors.filesync;

import com.calrizo.calrizo.files.sync.SyncBounds;

/**
 * A sync step the file synchronizer posts to the range actions: owner id, node id and table id.
 */
public class SyncEvent extends SyncBounds {

    public SyncEvent(int ownerId, String nodeId, int tableId) {
        super(ownerId, nodeId, tableId);
    }
}
