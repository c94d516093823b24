package com.calrizo.calrizo.ui.module.details.receiver;

import com.calrizo.calrizo.ui.module.details.ModuleDetailsReceiverContract;

import e.a.d_2;

import f.a.a;

public final class ModuleDetailsReceiverProvider implements a {

    /**
     * Returns the receiver passed in; the value returned from bind is discarded.
     */
    public static ModuleDetailsReceiverContract provideModuleDetailsReceiver(ModuleDetailsReceiverModule instance, ModuleDetailsReceiver receiver) {
        instance.bind(receiver);
        d_2.d(receiver);
        return receiver;
    }

}
