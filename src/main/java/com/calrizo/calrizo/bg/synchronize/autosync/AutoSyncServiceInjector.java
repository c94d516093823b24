/*
 * Puts the syncer into the service's field; an object that is not an AutoSyncTask fails the cast.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

public final class AutoSyncServiceInjector {

    public static void injectSyncer(AutoSyncService service, Object syncer) {
        service.syncer = (AutoSyncTask) syncer;
    }
}
