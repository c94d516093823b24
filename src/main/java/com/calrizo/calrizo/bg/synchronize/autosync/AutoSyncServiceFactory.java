package com.calrizo.calrizo.bg.synchronize.autosync;

public final class AutoSyncServiceFactory implements f.a.a {

    /**
     * Returns the host the module holds, unchanged.
     */
    public static AutoSyncHost provideService(AutoSyncModule module) {
        AutoSyncHost host = module.provideService();
        e.a.d_2.d(host);
        return host;
    }
}
