/*
 * Static factory that builds a FileSaverImpl for a storage root directory and a NodeFetcher.
 */
package com.calrizo.calrizo.files.saving;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;

import java.io.File;

public final class FileSaverFactory {

    public static FileSaverImpl create(File rootDir, NodeFetcher nodeProvider) {
        return new FileSaverImpl(rootDir, nodeProvider);
    }
}
