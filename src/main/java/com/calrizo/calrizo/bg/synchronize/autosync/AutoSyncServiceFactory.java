/*
 * Hands out the module's AutoSyncHost and throws at once if the module returned null.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

public final class AutoSyncServiceFactory {

    public static AutoSyncHost provideService(AutoSyncModule module) {
        AutoSyncHost host = module.provideService();
        dagger.internal.Preconditions.checkNotNullFromProvides(host);
        return host;
    }
}
