/*
 * Public way to build a SharedRootIdSyncer, whose constructor is package-private.
 */
package com.calrizo.calrizo.d.i.g.sharedroot;

import com.calrizo.calrizo.file.FileApi;

public final class SharedRootIdSyncerFactory {
  public static SharedRootIdSyncer create(FileApi apiService) {
    return new SharedRootIdSyncer(apiService);
  }
}
