/*
 * Supplies the module's LocalBroadcaster, throwing if it is null; the module builds a new one on
 * each call.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public final class FileBadgeBroadcasterProvider {

    public static LocalBroadcaster get(FileBadgeSyncModule module) {
        LocalBroadcaster broadcaster = module.provideBroadcaster();
        dagger.internal.Preconditions.checkNotNullFromProvides(broadcaster);
        return broadcaster;
    }
}
