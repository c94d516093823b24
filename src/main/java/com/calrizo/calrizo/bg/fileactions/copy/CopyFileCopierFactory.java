package com.calrizo.calrizo.bg.fileactions.copy;

import e.a.d_2;

import f.a.a;

public final class CopyFileCopierFactory implements a {
    /**
     * The argument must be a CopyFilesProcessor, or the cast throws ClassCastException. The
     * processor itself is returned.
     */
    public static FileCopier provideFileCopier(CopyFilesModule instance,
                                               Object copyFilesProcessor) {
        CopyFilesProcessor processor = (CopyFilesProcessor) copyFilesProcessor;
        instance.bindFileCopier(processor);
        d_2.d(processor);
        return processor;
    }
}
