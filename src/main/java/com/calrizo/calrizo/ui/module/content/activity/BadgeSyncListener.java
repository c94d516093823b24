/*
 * Callbacks for a badge sync: its start, its end, and a failure that carries its throwable.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.base.Payload;

public interface BadgeSyncListener extends Payload {

    void onSyncError(Throwable throwable);
    void onSyncStart();
    void onSyncEnd();
}
