/*
 * Public way to build a CachedSharedRootIdProvider, whose constructor is package-private.
 */
package com.calrizo.calrizo.d.i.g.sharedroot;

import com.calrizo.calrizo.file.FileApi;

public final class CachedSharedRootIdProviderFactory {
  public static CachedSharedRootIdProvider create(FileApi apiService) {
    return new CachedSharedRootIdProvider(apiService);
  }
}
