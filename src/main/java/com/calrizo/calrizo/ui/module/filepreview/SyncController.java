package com.calrizo.calrizo.ui.module.filepreview;

import android.content.Intent;

import com.calrizo.calrizo.base.ResultCallback;

/**
 * The interface Sync controller.
 */
public interface SyncController extends ResultCallback<SyncCallback> {

    /**
     * Refresh file list.
     *
     * @param moduleId the module id
     */
    void refreshFileList(int moduleId);

    /**
     * Sync file list.
     *
     * @param moduleId the module id
     */
    void syncFileList(int moduleId);

    /**
     * Handle intent.
     *
     * @param payload the payload
     */
    void handleIntent(Intent payload);
}
