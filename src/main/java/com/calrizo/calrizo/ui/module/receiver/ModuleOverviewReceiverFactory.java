/*
 * Lets code outside this package build the receiver, whose constructor is package-private.
 */
package com.calrizo.calrizo.ui.module.receiver;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class ModuleOverviewReceiverFactory {

    /**
     * Each call builds a new receiver with its own empty listener set.
     */
    public static ModuleOverviewReceiver create(BroadcastManager broadcaster) {
        return new ModuleOverviewReceiver(broadcaster);
    }

}
