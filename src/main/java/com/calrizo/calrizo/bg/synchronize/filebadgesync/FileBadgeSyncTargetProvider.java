/*
 * Returns the synchronizer as the sync target after passing it through the module and rejecting
 * null.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public final class FileBadgeSyncTargetProvider {

    public static FileBadgeSyncTarget get(FileBadgeSyncModule module, FileBadgeSynchronizer synchronizer) {
        module.provideSyncTarget(synchronizer);
        dagger.internal.Preconditions.checkNotNullFromProvides(synchronizer);
        return synchronizer;
    }
}
