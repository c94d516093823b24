/*
 * Same pattern for FileSaver: the module binding is called, the instance is null-checked with
 * Dagger's Preconditions, then returned as is.
 */
package com.calrizo.calrizo.files.modules;

import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverImpl;

import dagger.internal.Preconditions;

public final class FileSaverProviderFactory {

    public static FileSaver provideFileSaver(FileModule fileModule, FileSaverImpl fileSaver) {
        fileModule.bindFileSaver(fileSaver);
        Preconditions.checkNotNullFromProvides(fileSaver);
        return fileSaver;
    }
}
