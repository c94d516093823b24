/*
 * Provides the FileProcessor by calling the module's binding and discarding its result, then
 * passing the instance through Dagger's non-null check before returning it.
 */
package com.calrizo.calrizo.files.modules;

import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;

import dagger.internal.Preconditions;

public final class FileProcessorProviderFactory {

    public static FileProcessor provideFileProcessor(FileModule fileModule, FileProcessorImpl fileProcessor) {
        fileModule.bindFileProcessor(fileProcessor);
        Preconditions.checkNotNullFromProvides(fileProcessor);
        return fileProcessor;
    }
}
