package com.calrizo.calrizo.ui.module.filesync;

import com.calrizo.calrizo.ui.module.section.SectionsNavigator;

import dagger.internal.Preconditions;

public final class FileSyncModuleProvideFactory {
  /**
   * Returns the exact receiver it was given, typed as SectionsNavigator.
   */
  public static SectionsNavigator provideReceiver(FileSyncModule instance,
                                                  FileListSyncReceiver param1) {
    instance.bindReceiver(param1);
    Preconditions.checkNotNullFromProvides(param1);
    return param1;
  }
}
