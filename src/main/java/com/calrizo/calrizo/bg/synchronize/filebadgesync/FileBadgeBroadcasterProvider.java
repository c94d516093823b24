package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public final class FileBadgeBroadcasterProvider implements f.a.a {

    /**
     * Returns the broadcaster the module builds, a new one on each call.
     */
    public static LocalBroadcaster get(FileBadgeSyncModule module) {
        LocalBroadcaster broadcaster = module.provideBroadcaster();
        e.a.d_2.d(broadcaster);
        return broadcaster;
    }
}
