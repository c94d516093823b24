/*
 * Callback interface that sync steps call to report how far they have got.
 */
package com.calrizo.calrizo.data.actions.tasks.progress;

/**
 * Receives the progress of a sync step: done and total (-1 when unknown) and a message.
 */
public interface SyncProgressListener {
    void onProgress(long current, long total, String message);
}
