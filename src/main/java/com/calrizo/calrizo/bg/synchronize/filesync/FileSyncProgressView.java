/*
 * Callbacks that report sync progress: start and completion, progress values with a text, each
 * synced file, and any error, plus access to an Android Context.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import android.content.Context;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * Это View для получения обновлений процесса синхронизации
 */

public interface FileSyncProgressView {

    void onSyncStart();

    void onSyncComplete();

    Context getContext();

    void updateProgress(long type, long total, String text);

    void onFileSynced(FileModel file);

    void onError(Throwable throwable);
}
