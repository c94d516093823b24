/*
 * Fills the injected fields of one of the three badge services; each service calls its own method
 * from its constructor.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public interface FileBadgeSyncInjector {
    void injectService(SynchronizeFileBadgeService service);
    void injectCollaboration(SynchronizeFileBadgeServiceCollaboration service);
    void injectGroup(SynchronizeFileBadgeServiceGroup service);
}
