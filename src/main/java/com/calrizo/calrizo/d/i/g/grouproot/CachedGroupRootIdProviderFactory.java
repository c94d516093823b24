/*
 * Public way to build a CachedGroupRootIdProvider, whose constructor is package-private.
 */
package com.calrizo.calrizo.d.i.g.grouproot;

import com.calrizo.calrizo.file.FileApi;

public final class CachedGroupRootIdProviderFactory {
  public static CachedGroupRootIdProvider create(FileApi apiService) {
    return new CachedGroupRootIdProvider(apiService);
  }
}
