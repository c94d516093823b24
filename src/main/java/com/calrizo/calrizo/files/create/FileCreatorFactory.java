/*
 * Builds a FileCreatorImpl from an uploader and settings, giving callers a public way to reach its
 * package-private constructor.
 */
package com.calrizo.calrizo.files.create;

import com.calrizo.calrizo.domain.db.usecases.upload.FileUploader;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class FileCreatorFactory {
    public static FileCreatorImpl create(FileUploader uploader,
                                         AppSettings settings) {
        return new FileCreatorImpl(uploader, settings);
    }
}
