/*
 * Keeps the service it was created for and builds broadcasters bound to it.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Supplies the module-details service's broadcaster, bound to the service.
 */
public class LoadModuleDetailsModule {
    private final LoadModuleDetailsService service;

    public LoadModuleDetailsModule(LoadModuleDetailsService service) {
        this.service = service;
    }

    public LocalBroadcaster provideBroadcaster() {
        // Creates a new broadcaster on each call, all tied to the one service.
        return new LocalBroadcaster(service);
    }
}
