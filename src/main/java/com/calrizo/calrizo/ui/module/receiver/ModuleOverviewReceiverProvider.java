/*
 * Supplies the receiver as its contract through the module's bind; checkNotNullFromProvides throws
 * if the receiver is null.
 */
package com.calrizo.calrizo.ui.module.receiver;

import com.calrizo.calrizo.ui.module.ModuleOverviewReceiverContract;

import dagger.internal.Preconditions;

public final class ModuleOverviewReceiverProvider {

    /**
     * Returns the receiver passed in; the value returned from bind is discarded.
     */
    public static ModuleOverviewReceiverContract provideModuleOverviewReceiver(ModuleOverviewReceiverModule instance, ModuleOverviewReceiver receiver) {
        instance.bind(receiver);
        Preconditions.checkNotNullFromProvides(receiver);
        return receiver;
    }

}
