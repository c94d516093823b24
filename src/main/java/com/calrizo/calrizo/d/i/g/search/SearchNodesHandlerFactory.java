/*
 * Builds a SearchNodesHandler from a FileApi, reaching its package-private constructor.
 */
package com.calrizo.calrizo.d.i.g.search;

import com.calrizo.calrizo.file.FileApi;

public final class SearchNodesHandlerFactory {
  public static SearchNodesHandler newInstance(FileApi api) {
    return new SearchNodesHandler(api);
  }
}
