package com.calrizo.calrizo.files.modules;

import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;

import e.a.d_2;

public final class FileProcessorProviderFactory implements f.a.a {

    /**
     * Returns the same processor instance it was given, after the module binding call.
     */
    public static FileProcessor provideFileProcessor(FileModule fileModule, FileProcessorImpl fileProcessor) {
        fileModule.bindFileProcessor(fileProcessor);
        d_2.d(fileProcessor);
        return fileProcessor;
    }
}
