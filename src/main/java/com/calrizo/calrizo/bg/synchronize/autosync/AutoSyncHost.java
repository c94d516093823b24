/*
 * Lets the auto sync task stop its service and reach its Context.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

import android.content.Context;

public interface AutoSyncHost {
    void stop();

    Context getContext();
}
