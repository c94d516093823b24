/*
 * Passes the syncer through the module and returns it as the AutoSyncTask, throwing if it is null.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

public final class AutoSyncSyncerFactory {

    public static AutoSyncTask provideSyncer(AutoSyncModule module, AutoSyncTaskImpl syncer) {
        module.provideSyncer(syncer);
        dagger.internal.Preconditions.checkNotNullFromProvides(syncer);
        return syncer;
    }
}
