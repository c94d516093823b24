/*
 * Provides the DeleteAction for the delete service, which is the given FileDeleter itself.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import dagger.internal.Preconditions;


public final class DeleteFileDeleterFactory {
    public static DeleteAction provideFileDeleter(DeleteFilesModule instance,
                                                  FileDeleter fileDeleter) {
        // The module method only returns its argument, so its result is not used.
        instance.bindFileDeleter(fileDeleter);
        Preconditions.checkNotNullFromProvides(fileDeleter);
        return fileDeleter;
    }
}
