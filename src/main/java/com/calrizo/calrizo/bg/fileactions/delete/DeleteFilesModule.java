/*
 * Supplies the dependencies for one DeleteFilesService instance. The service serves both as the
 * Context for the broadcaster and as the DeleteFilesListener that FileDeleter reports to.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import android.content.Context;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Dagger module for providing dependencies for deleting files on background.
 */
public class DeleteFilesModule {
    private final Context context;
    private final DeleteFilesListener service;

    DeleteFilesModule(DeleteFilesService service) {
        this.context = service;
        this.service = service;
    }

    /**
     * Each call makes a new broadcaster bound to the service's context.
     */
    LocalBroadcaster createBroadcaster() {
        return new LocalBroadcaster(context);
    }

    DeleteFilesListener provideService() {
        return service;
    }

    DeleteAction bindFileDeleter(FileDeleter fileDeleter) {
        return fileDeleter;
    }
}
