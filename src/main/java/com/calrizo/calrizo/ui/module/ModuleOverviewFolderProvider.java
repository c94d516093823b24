/*
 * Static hook that asks the module for the folder opened from the intent.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ModuleOverviewFolderProvider {

  public static FileModel provideFolder(ModuleOverviewModule instance) {
    return instance.provideFolder();
  }
}
