package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class ModuleOverviewFolderProvider implements a {

  /**
   * Delegates to the module's folder lookup, which may return null.
   */
  public static FileModel provideFolder(ModuleOverviewModule instance) {
    return instance.provideFolder();
  }
}
