package com.calrizo.calrizo.bg.synchronize.filesync;

import dagger.internal.Preconditions;

public final class FileSyncListViewFactory {
    // The module call is made for its binding; the listener itself is what gets returned
    public static FileSyncListView provideListView(SyncServiceModule instance, FileSynchronizer listener) {
        instance.provideFileSyncListView(listener);
        Preconditions.checkNotNullFromProvides(listener);
        // The cast throws ClassCastException unless the synchronizer also implements
        // FileSyncListView; a null listener already fails the check above.
        return (FileSyncListView) listener;
    }
}
