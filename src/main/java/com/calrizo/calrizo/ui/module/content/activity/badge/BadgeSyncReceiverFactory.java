package com.calrizo.calrizo.ui.module.content.activity.badge;

import com.calrizo.calrizo.broadcast.BroadcastManager;

import f.a.a;

public final class BadgeSyncReceiverFactory implements a {
    public BadgeSyncReceiverFactory() {
    }

    /**
     * Each call creates a new receiver with its own listener set.
     */
    public static BadgeSyncReceiver create(BroadcastManager sender) {
        return new BadgeSyncReceiver(sender);
    }

}
