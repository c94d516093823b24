package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.base.service.LocalBroadcaster;

import e.a.d_2;

import f.a.a;

public final class CopyBroadcasterFactory implements a {
    /**
     * Builds a new LocalBroadcaster on each call from the module's service context.
     */
    public static LocalBroadcaster provideBroadcaster(CopyFilesModule instance) {
        LocalBroadcaster broadcaster = instance.createBroadcaster();
        d_2.d(broadcaster);
        return broadcaster;
    }
}
