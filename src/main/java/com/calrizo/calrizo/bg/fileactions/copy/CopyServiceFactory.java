/*
 * Provides the CopyService callback held by the module, so the processor reports to the running
 * CopyFilesService. A null value fails at once through Dagger's not-null check.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import dagger.internal.Preconditions;


public final class CopyServiceFactory {
    public static CopyService provideService(CopyFilesModule instance) {
        CopyService service = instance.provideService();
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
