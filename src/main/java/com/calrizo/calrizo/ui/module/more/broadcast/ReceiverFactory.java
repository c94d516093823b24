package com.calrizo.calrizo.ui.module.more.broadcast;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class ReceiverFactory {
    /**
     * Builds a new receiver on each call around the given BroadcastManager.
     */
    public static MoreBroadcastReceiver createReceiver(BroadcastManager broadcastManager) {
        return new MoreBroadcastReceiver(broadcastManager);
    }
}
