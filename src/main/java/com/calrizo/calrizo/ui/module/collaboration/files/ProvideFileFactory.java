package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class ProvideFileFactory implements a {
  /**
   * Delegates to the module, which reads the folder from its fragment on each call.
   */
  public static FileModel provideFile(FileListModule module) {
    return module.provideFile();
  }
}
