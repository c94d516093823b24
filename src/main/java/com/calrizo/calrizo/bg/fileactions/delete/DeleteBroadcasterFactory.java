/*
 * Provides a new LocalBroadcaster from the delete module for the delete service's graph. A null
 * result fails at once through Dagger's not-null check.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

import dagger.internal.Preconditions;


public final class DeleteBroadcasterFactory {
    public static LocalBroadcaster provideBroadcaster(DeleteFilesModule instance) {
        LocalBroadcaster broadcaster = instance.createBroadcaster();
        Preconditions.checkNotNullFromProvides(broadcaster);
        return broadcaster;
    }
}
