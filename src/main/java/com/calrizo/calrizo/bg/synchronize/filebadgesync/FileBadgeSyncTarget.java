/*
 * Starts a badge sync for one module id and folder type.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public interface FileBadgeSyncTarget {
    void startSync(int moduleId, int folderId);
}
