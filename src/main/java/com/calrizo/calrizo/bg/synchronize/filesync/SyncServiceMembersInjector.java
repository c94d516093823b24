/*
 * Four overloads, one per sync service class, each write the same pair, a broadcaster and a
 * FileSyncListView stored as synchronizer, into that service's fields. The overload is chosen by
 * the argument's static type, so each service class needs its own method even though the bodies
 * match.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Sets the @Inject fields of the four sync services, which only this package can reach.
 */
public final class SyncServiceMembersInjector {

    /**
     * Private so the class has no instances; only its static overloads are used.
     */
    private SyncServiceMembersInjector() {
    }

    public static void inject(SynchronizeFileListService service, LocalBroadcaster broadcaster, FileSyncListView synchronizer) {
        service.broadcaster = broadcaster;
        service.synchronizer = synchronizer;
    }

    public static void inject(SynchronizeCollaborationService service, LocalBroadcaster broadcaster, FileSyncListView synchronizer) {
        service.broadcaster = broadcaster;
        service.synchronizer = synchronizer;
    }

    public static void inject(SynchronizeGroupsService service, LocalBroadcaster broadcaster, FileSyncListView synchronizer) {
        service.broadcaster = broadcaster;
        service.synchronizer = synchronizer;
    }

    public static void inject(SynchronizeModuleGroupsService service, LocalBroadcaster broadcaster, FileSyncListView synchronizer) {
        service.broadcaster = broadcaster;
        service.synchronizer = synchronizer;
    }
}
