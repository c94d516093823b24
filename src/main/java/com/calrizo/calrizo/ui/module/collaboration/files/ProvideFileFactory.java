/*
 * Returns the folder that FileListModule reads from the fragment's arguments; no null check is
 * made here.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ProvideFileFactory {
  public static FileModel provideFile(FileListModule module) {
    return module.provideFile();
  }
}
