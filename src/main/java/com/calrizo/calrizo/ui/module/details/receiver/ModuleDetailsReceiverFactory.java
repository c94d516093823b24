/*
 * Creates a ModuleDetailsReceiver with the given broadcaster, one new instance per call.
 */
package com.calrizo.calrizo.ui.module.details.receiver;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class ModuleDetailsReceiverFactory {

    public static ModuleDetailsReceiver create(BroadcastManager broadcaster) {
        return new ModuleDetailsReceiver(broadcaster);
    }

}
