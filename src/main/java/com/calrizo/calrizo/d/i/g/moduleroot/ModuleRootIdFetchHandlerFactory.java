/*
 * Builds a ModuleRootIdFetchHandler from a FileApi, reaching its package-private constructor from
 * other packages.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.file.FileApi;

public final class ModuleRootIdFetchHandlerFactory {
  public static ModuleRootIdFetchHandler newInstance(FileApi api) {
    return new ModuleRootIdFetchHandler(api);
  }
}
