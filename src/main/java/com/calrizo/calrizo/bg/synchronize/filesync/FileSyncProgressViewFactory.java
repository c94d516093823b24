package com.calrizo.calrizo.bg.synchronize.filesync;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileSyncProgressViewFactory implements Provider<FileSyncProgressView> {
    public static FileSyncProgressView provideProgressView(SyncServiceModule instance) {
        // A null from the module fails here with NullPointerException, not later when progress is
        // reported.
        return Preconditions.checkNotNullFromProvides(instance.provideFileSyncProgressView());
    }
}
