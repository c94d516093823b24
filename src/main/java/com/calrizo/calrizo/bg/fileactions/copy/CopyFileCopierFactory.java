/*
 * Provides the FileCopier that the copy service uses, which is the CopyFilesProcessor itself.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import dagger.internal.Preconditions;


public final class CopyFileCopierFactory {
    public static FileCopier provideFileCopier(CopyFilesModule instance,
                                               Object copyFilesProcessor) {
        // A non-CopyFilesProcessor argument throws ClassCastException here.
        CopyFilesProcessor processor = (CopyFilesProcessor) copyFilesProcessor;
        // The module method only returns its argument, so its result is not needed.
        instance.bindFileCopier(processor);
        Preconditions.checkNotNullFromProvides(processor);
        return processor;
    }
}
