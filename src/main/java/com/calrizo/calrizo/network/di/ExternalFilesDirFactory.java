package com.calrizo.calrizo.network.di;

import e.a.d_2;
import f.a.a;

import java.io.File;

public final class ExternalFilesDirFactory implements a<File> {
  private final AppContextModule module;

  public ExternalFilesDirFactory(AppContextModule module) {
    this.module = module;
  }

  public static ExternalFilesDirFactory create(AppContextModule module) {
    return new ExternalFilesDirFactory(module);
  }

  /**
   * Each call queries the directory anew; the result can be null when shared storage is
   * unavailable.
   */
  public static File provideExternalFilesDir(AppContextModule instance) {
    File file = instance.externalFilesDir();
    d_2.d(file);
    return file;
  }

  @Override
  public File get() {
    return provideExternalFilesDir(module);
  }
}
