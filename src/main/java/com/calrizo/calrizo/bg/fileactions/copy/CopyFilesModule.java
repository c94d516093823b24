/*
 * Supplies the dependencies for one CopyFilesService instance. The service is kept both as the
 * CopyService callback and as the Context behind broadcasts, so every object built here reports
 * back to that one service.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import android.content.Context;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Dagger module for providing dependencies for copying files on background.
 */
public class CopyFilesModule {
    private final CopyService service;
    private final Context context;

    /**
     * A CopyFilesService is a Service, so the same object serves as the Context.
     */
    CopyFilesModule(CopyFilesService service) {
        this.service = service;
        this.context = service;
    }

    /**
     * Each call makes a new broadcaster bound to the service's context.
     */
    LocalBroadcaster createBroadcaster() {
        return new LocalBroadcaster(context);
    }

    CopyService provideService() {
        return service;
    }

    FileCopier bindFileCopier(CopyFilesProcessor copyFilesProcessor) {
        return copyFilesProcessor;
    }
}
