package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public final class FileBadgeSyncTargetProvider implements f.a.a {

    /**
     * Returns the given synchronizer; the module's return value is not used.
     */
    public static FileBadgeSyncTarget get(FileBadgeSyncModule module, FileBadgeSynchronizer synchronizer) {
        module.provideSyncTarget(synchronizer);
        e.a.d_2.d(synchronizer);
        return synchronizer;
    }
}
