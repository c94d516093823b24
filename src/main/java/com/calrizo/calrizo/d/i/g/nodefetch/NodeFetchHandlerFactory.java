/*
 * Builds a NodeFetchHandler from a FileApi, reaching its package-private constructor.
 */
package com.calrizo.calrizo.d.i.g.nodefetch;

import com.calrizo.calrizo.file.FileApi;

public final class NodeFetchHandlerFactory {
  public static NodeFetchHandler newInstance(FileApi api) {
    return new NodeFetchHandler(api);
  }
}
