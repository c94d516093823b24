package com.calrizo.calrizo.ui.module.details.receiver;

import com.calrizo.calrizo.broadcast.BroadcastManager;

import f.a.a;

public final class ModuleDetailsReceiverFactory implements a {

    /**
     * Each call builds a new receiver with its own empty listener set.
     */
    public static ModuleDetailsReceiver create(BroadcastManager broadcaster) {
        return new ModuleDetailsReceiver(broadcaster);
    }

}
