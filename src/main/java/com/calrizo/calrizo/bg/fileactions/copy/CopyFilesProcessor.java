package com.calrizo.calrizo.bg.fileactions.copy;

public class CopyFilesProcessor implements FileCopier {
    private final CopyService service;

    /**
     * Keeps the CopyService passed in; the reference never changes afterwards.
     */
    CopyFilesProcessor(CopyService service) {
        this.service = service;
    }
}
