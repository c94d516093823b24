/*
 * Supplies the sync service that built it as both the progress view and the broadcast context, and
 * exposes FileSynchronizer as the list view.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import android.content.Context;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

import dagger.Module;
import dagger.Provides;

@Module
public class SyncServiceModule {

    private final Context context;
    private final FileSyncProgressView listener;

    /**
     * Each constructor stores the same service in both fields, since every sync service is both a
     * Context and a FileSyncProgressView.
     */
    SyncServiceModule(SynchronizeFileListService listener) {
        this.listener = listener;
        this.context = listener;
    }

    public SyncServiceModule(SynchronizeCollaborationService listener) {
        this.listener = listener;
        this.context = listener;
    }

    public SyncServiceModule(SynchronizeGroupsService listener) {
        this.listener = listener;
        this.context = listener;
    }

    public SyncServiceModule(SynchronizeModuleGroupsService listener) {
        this.listener = listener;
        this.context = listener;
    }

    @Provides
    FileSyncProgressView provideFileSyncProgressView() {
        return listener;
    }

    @Provides
    LocalBroadcaster provideLocalBroadcaster() {
        // The no-argument LocalBroadcaster is used only when a null service was passed to the
        // constructor.
        return context == null
                ? new LocalBroadcaster()
                : new LocalBroadcaster(context);
    }

    /**
     * FileSynchronizer is injected from the graph and returned as the FileSyncListView that the
     * services call.
     */
    @Provides
    FileSyncListView provideFileSyncListView(FileSynchronizer synchronizer) {
        return synchronizer;
    }

}
