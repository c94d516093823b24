package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import dagger.internal.Preconditions;

public final class VersionHistoryProvideFileFactory {

  /** Proxies {@link VersionHistoryModule#loadFile()}. */
  public static FileModel provideFile(VersionHistoryModule instance) {
    // Each call runs a new query through the module.
    FileModel file = instance.loadFile();
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }
}
