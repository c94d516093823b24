/*
 * Supplies the auto-sync service as the task's host and binds the task interface to
 * AutoSyncTaskImpl by returning the instance it is given.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

/**
 * Dagger module of the auto-sync service: the service is the task's host.
 */
public class AutoSyncModule {
    private final AutoSyncHost host;

    AutoSyncModule(AutoSyncService service) {
        this.host = service;
    }

    AutoSyncHost provideService() {
        return host;
    }

    AutoSyncTask provideSyncer(AutoSyncTaskImpl syncer) {
        return syncer;
    }
}
