/*
 * Builds a new FileDeleter on each call from a listener, the settings that hold the cancel flag,
 * and the access-check use case. A listener that is not a DeleteFilesListener throws
 * ClassCastException.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;


public final class FileDeleterFactory {
    public static FileDeleter provideFileDeleter(Object listener,
                                                 ServiceSettings repository,
                                                 DeleteFileUseCase fileAccessChecker) {
        return new FileDeleter((DeleteFilesListener) listener, repository, fileAccessChecker);
    }
}
