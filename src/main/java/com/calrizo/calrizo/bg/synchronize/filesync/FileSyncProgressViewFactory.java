/*
 * Returns the progress view from SyncServiceModule, and throws NullPointerException if the module
 * returns null.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import dagger.internal.Preconditions;

public final class FileSyncProgressViewFactory {
    public static FileSyncProgressView provideProgressView(SyncServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFileSyncProgressView());
    }
}
