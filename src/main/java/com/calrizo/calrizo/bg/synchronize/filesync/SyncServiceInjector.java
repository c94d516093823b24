/*
 * Declares the inject methods that each sync service's constructor calls on the subcomponent
 * created with its own SyncServiceModule.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

public interface SyncServiceInjector {

    void injectFileListService(SynchronizeFileListService activity);

    void injectGroupsService(SynchronizeGroupsService activity);

    void injectModuleGroupsService(SynchronizeModuleGroupsService activity);

    void injectCollaborationService(SynchronizeCollaborationService resumeSyncService);
}
