/*
 * Builds a FileCreator through its package-private constructor, so code outside the package can
 * obtain one.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import com.calrizo.calrizo.file.FileApi;

public final class FileCreatorFactory {
  public static FileCreator newFileCreator(FileApi api, NodeIdProvider rootIdProvider) {
    return new FileCreator(api, rootIdProvider);
  }
}
