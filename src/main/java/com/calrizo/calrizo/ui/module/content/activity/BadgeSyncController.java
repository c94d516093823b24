/*
 * Requests a badge sync for one module; progress and results reach the registered
 * BadgeSyncListener callbacks.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.base.ResultCallback;

public interface BadgeSyncController extends ResultCallback<BadgeSyncListener> {

    void requestBadges(int moduleId);
}
