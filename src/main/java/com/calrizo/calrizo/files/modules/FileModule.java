/*
 * Binding methods that expose FileProcessorImpl as FileProcessor and FileSaverImpl as FileSaver by
 * returning the same instance unchanged; the provider factories call them.
 */
package com.calrizo.calrizo.files.modules;

import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverImpl;

public class FileModule {

    FileProcessor bindFileProcessor(FileProcessorImpl fileProcessor) {
        return fileProcessor;
    }

    FileSaver bindFileSaver(FileSaverImpl fileSaver) {
        return fileSaver;
    }
}
