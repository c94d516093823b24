/*
 * Provides the receiver as its contract: the module's bind result is ignored,
 * checkNotNullFromProvides rejects null, and the given receiver is returned.
 */
package com.calrizo.calrizo.ui.module.details.receiver;

import com.calrizo.calrizo.ui.module.details.ModuleDetailsReceiverContract;

import dagger.internal.Preconditions;

public final class ModuleDetailsReceiverProvider {

    public static ModuleDetailsReceiverContract provideModuleDetailsReceiver(ModuleDetailsReceiverModule instance, ModuleDetailsReceiver receiver) {
        instance.bind(receiver);
        Preconditions.checkNotNullFromProvides(receiver);
        return receiver;
    }

}
