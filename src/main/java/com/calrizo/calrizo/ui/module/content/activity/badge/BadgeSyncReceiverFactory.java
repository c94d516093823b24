/*
 * Creates the receiver with the broadcast manager it uses to send requests and to register itself.
 */
package com.calrizo.calrizo.ui.module.content.activity.badge;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class BadgeSyncReceiverFactory {
    public BadgeSyncReceiverFactory() {
    }

    public static BadgeSyncReceiver create(BroadcastManager sender) {
        return new BadgeSyncReceiver(sender);
    }

}
