package com.calrizo.calrizo.bg.synchronize.autosync;

public final class AutoSyncSyncerFactory implements f.a.a {

    /**
     * Returns the syncer passed in; the module's return value is not used.
     */
    public static AutoSyncTask provideSyncer(AutoSyncModule module, AutoSyncTaskImpl syncer) {
        module.provideSyncer(syncer);
        e.a.d_2.d(syncer);
        return syncer;
    }
}
