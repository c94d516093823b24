/*
 * Fills an AutoSyncService's fields; the service calls it from its constructor.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

public interface AutoSyncInjector {
    void inject(AutoSyncService target);
}
