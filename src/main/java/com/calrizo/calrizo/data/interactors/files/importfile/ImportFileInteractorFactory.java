/*
 * Builds the import interactor from a file saver and a node fetcher, giving other packages access
 * to its package-private constructor.
 */
package com.calrizo.calrizo.data.interactors.files.importfile;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.files.saving.FileSaver;

public final class ImportFileInteractorFactory {

    public static ImportFileInteractorImpl create(FileSaver fileSaver, NodeFetcher nodeFetcher) {
        return new ImportFileInteractorImpl(fileSaver, nodeFetcher);
    }

}
