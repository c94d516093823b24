/*
 * Provides the LocalBroadcaster for the copy service's graph by asking the module for a new one. A
 * null result fails at once through Dagger's not-null check.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

import dagger.internal.Preconditions;


public final class CopyBroadcasterFactory {
    public static LocalBroadcaster provideBroadcaster(CopyFilesModule instance) {
        LocalBroadcaster broadcaster = instance.createBroadcaster();
        Preconditions.checkNotNullFromProvides(broadcaster);
        return broadcaster;
    }
}
