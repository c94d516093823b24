package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.base.service.LocalBroadcaster;

import e.a.d_2;

import f.a.a;

public final class DeleteBroadcasterFactory implements a {
    /**
     * Builds a fresh LocalBroadcaster on each call, using the module's service as Context.
     */
    public static LocalBroadcaster provideBroadcaster(DeleteFilesModule instance) {
        LocalBroadcaster broadcaster = instance.createBroadcaster();
        d_2.d(broadcaster);
        return broadcaster;
    }
}
