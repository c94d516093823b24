package com.calrizo.calrizo.bg.fileactions.copy;

import f.a.a;

public final class CopyFilesProcessorFactory implements a {
    /**
     * The argument must implement CopyService, or the cast throws. Each call builds a new
     * processor.
     */
    public static CopyFilesProcessor createProcessor(Object service) {
        return new CopyFilesProcessor((CopyService) service);
    }
}
