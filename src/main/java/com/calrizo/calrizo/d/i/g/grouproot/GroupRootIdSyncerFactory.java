/*
 * Public way to build a GroupRootIdSyncer, whose constructor is package-private.
 */
package com.calrizo.calrizo.d.i.g.grouproot;

import com.calrizo.calrizo.file.FileApi;

public final class GroupRootIdSyncerFactory {
  public static GroupRootIdSyncer create(FileApi apiService) {
    return new GroupRootIdSyncer(apiService);
  }
}
