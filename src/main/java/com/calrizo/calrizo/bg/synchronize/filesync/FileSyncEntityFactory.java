/*
 * Hands out the LocalBroadcaster that SyncServiceModule provides.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

import dagger.internal.Preconditions;

public final class FileSyncEntityFactory {
    public static LocalBroadcaster provideEntity(SyncServiceModule instance) {
        // Dagger's check throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcaster());
    }
}
