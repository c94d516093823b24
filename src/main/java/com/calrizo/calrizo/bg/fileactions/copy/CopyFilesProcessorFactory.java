/*
 * Builds a new CopyFilesProcessor for each call; a service argument that is not a CopyService
 * throws ClassCastException.
 */
package com.calrizo.calrizo.bg.fileactions.copy;


public final class CopyFilesProcessorFactory {
    public static CopyFilesProcessor createProcessor(Object service, com.calrizo.calrizo.files.saving.FileSaver fileSaver) {
        return new CopyFilesProcessor((CopyService) service, fileSaver);
    }
}
