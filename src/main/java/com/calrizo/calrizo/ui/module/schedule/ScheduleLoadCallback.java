/*
 * Loader notifications: events loaded, loading finished, or loading failed with an error.
 */
package com.calrizo.calrizo.ui.module.schedule;

import com.calrizo.calrizo.base.Payload;

public interface ScheduleLoadCallback extends Payload {
    void onEventsLoaded();

    void onLoadFinished();

    void onLoadFailed(Throwable throwable);
}
