/*
 * Builds a ModuleRootIdLookup from a FileApi, reaching its package-private constructor.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.file.FileApi;

public final class ModuleRootIdLookupFactory {
  public static ModuleRootIdLookup newInstance(FileApi api) {
    return new ModuleRootIdLookup(api);
  }
}
