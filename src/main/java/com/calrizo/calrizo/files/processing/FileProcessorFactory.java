/*
 * Static factory that builds a FileProcessorImpl from the FileSaver that stores output and the
 * NodeFetcher used for root ids.
 */
package com.calrizo.calrizo.files.processing;

import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;

public final class FileProcessorFactory {

    public static FileProcessorImpl create(FileSaver fileSaver, NodeFetcher nodeFetcher) {
        return new FileProcessorImpl(fileSaver, nodeFetcher);
    }
}
