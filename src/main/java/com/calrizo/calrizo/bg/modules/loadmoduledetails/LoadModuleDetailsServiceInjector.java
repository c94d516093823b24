/*
 * Writes the module-details service's syncer and broadcaster straight into its package-private
 * fields, which only code in this package can reach.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;

/**
 * Sets the module-details service's package-private members.
 */
public final class LoadModuleDetailsServiceInjector {
    public static void inject(LoadModuleDetailsService service, ModuleSyncer moduleSyncer, LocalBroadcaster broadcaster) {
        service.moduleSyncer = moduleSyncer;
        service.broadcaster = broadcaster;
    }
}
