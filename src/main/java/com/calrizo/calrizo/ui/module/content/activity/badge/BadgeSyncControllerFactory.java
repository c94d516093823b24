package com.calrizo.calrizo.ui.module.content.activity.badge;

import com.calrizo.calrizo.ui.module.content.activity.BadgeSyncController;

import e.a.d_2;
import f.a.a;

public final class BadgeSyncControllerFactory implements a {
    public BadgeSyncControllerFactory() {
    }

    /**
     * Registers the receiver through the module, then returns it as the controller.
     */
    public static BadgeSyncController provide(BadgeSyncModule instance, BadgeSyncReceiver receiver) {
        instance.registerReceiver(receiver);
        d_2.d(receiver);
        return receiver;
    }

}
