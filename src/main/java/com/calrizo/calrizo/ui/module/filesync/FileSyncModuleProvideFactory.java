package com.calrizo.calrizo.ui.module.filesync;

import com.calrizo.calrizo.ui.module.section.SectionsNavigator;

import e.a.d_2;

import f.a.a;

public final class FileSyncModuleProvideFactory implements a {
  /**
   * Returns the exact receiver it was given, typed as SectionsNavigator.
   */
  public static SectionsNavigator provideReceiver(FileSyncModule instance,
                                                  FileListSyncReceiver param1) {
    instance.bindReceiver(param1);
    d_2.d(param1);
    return param1;
  }
}
