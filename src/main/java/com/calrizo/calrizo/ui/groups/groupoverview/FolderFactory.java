/*
 * Static provider for the folder from GroupOverviewModule; unlike the group provider, it lets a
 * null folder through.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class FolderFactory {
  public static FileModel provideFolder(GroupOverviewModule instance) {
    return instance.provideFolder();
  }
}
