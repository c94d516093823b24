package com.calrizo.calrizo.ui.module.filepreview;

import com.calrizo.calrizo.base.Payload;
import com.calrizo.calrizo.domain.SyncProgress;

/**
 * The interface Sync callback.
 */
public interface SyncCallback extends Payload {
    /**
     * On sync error.
     *
     * @param throwable the throwable
     */
    void onSyncError(Throwable throwable);

    /**
     * On sync finished.
     */
    void onSyncFinished();

    /**
     * On sync result.
     *
     * @param event the event
     */
    void onSyncResult(SyncProgress event);

    /**
     * Request sync.
     */
    void requestSync();

    /**
     * On sync no changes.
     */
    void onSyncNoChanges();
}
