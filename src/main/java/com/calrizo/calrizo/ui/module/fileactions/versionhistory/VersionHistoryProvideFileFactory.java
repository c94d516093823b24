package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class VersionHistoryProvideFileFactory implements f.a.a {

  /** Proxies {@link VersionHistoryModule#loadFile()}. */
  public static FileModel provideFile(VersionHistoryModule instance) {
    // Each call runs a new query through the module.
    FileModel file = instance.loadFile();
    // rejects a null result of the module
    e.a.d_2.d(file);
    return file;
  }
}
