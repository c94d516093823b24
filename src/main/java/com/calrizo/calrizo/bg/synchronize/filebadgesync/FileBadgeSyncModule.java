/*
 * Holds the badge service that built it, as both its Context and its sync callback, and builds the
 * objects the service needs from it.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import android.content.Context;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public class FileBadgeSyncModule {
    private final Context context;
    private final FileBadgeSyncCallback callback;

    FileBadgeSyncModule(SynchronizeFileBadgeService service) {
        callback = service;
        context = service;
    }

    FileBadgeSyncModule(SynchronizeFileBadgeServiceCollaboration service) {
        callback = service;
        context = service;
    }

    FileBadgeSyncModule(SynchronizeFileBadgeServiceGroup service) {
        callback = service;
        context = service;
    }

    LocalBroadcaster provideBroadcaster() {
        // A null context gives the no-argument LocalBroadcaster; each call returns a new instance.
        return context == null ? new LocalBroadcaster() : new LocalBroadcaster(context);
    }

    FileBadgeSyncCallback getCallback() {
        return callback;
    }

    FileBadgeSyncTarget provideSyncTarget(FileBadgeSynchronizer synchronizer) {
        // The synchronizer is handed back unchanged as the sync target.
        return synchronizer;
    }
}
