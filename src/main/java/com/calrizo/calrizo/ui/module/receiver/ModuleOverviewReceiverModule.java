/*
 * Maps the concrete receiver to the contract type that the screen depends on.
 */
package com.calrizo.calrizo.ui.module.receiver;

import com.calrizo.calrizo.ui.module.ModuleOverviewReceiverContract;

public class ModuleOverviewReceiverModule {

    /**
     * Exposes the concrete receiver under its contract type, returning the same instance.
     */
    ModuleOverviewReceiverContract bind(ModuleOverviewReceiver receiver) {
        return receiver;
    }
}
