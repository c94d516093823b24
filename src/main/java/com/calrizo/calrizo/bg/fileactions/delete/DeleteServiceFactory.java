/*
 * Provides the DeleteFilesListener held by the module, so FileDeleter reports to the running
 * DeleteFilesService. A null value fails at once through Dagger's not-null check.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import dagger.internal.Preconditions;


public final class DeleteServiceFactory {
    public static DeleteFilesListener provideService(DeleteFilesModule instance) {
        DeleteFilesListener listener = instance.provideService();
        Preconditions.checkNotNullFromProvides(listener);
        return listener;
    }
}
