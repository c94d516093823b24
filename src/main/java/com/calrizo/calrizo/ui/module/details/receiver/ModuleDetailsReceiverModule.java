/*
 * Binds ModuleDetailsReceiver as the ModuleDetailsReceiverContract, returning the same instance
 * unchanged.
 */
package com.calrizo.calrizo.ui.module.details.receiver;

import com.calrizo.calrizo.ui.module.details.ModuleDetailsReceiverContract;

public class ModuleDetailsReceiverModule {

    ModuleDetailsReceiverContract bind(ModuleDetailsReceiver receiver) {
        return receiver;
    }
}
