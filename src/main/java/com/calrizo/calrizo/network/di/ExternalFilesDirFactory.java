/*
 * Supplies the app's external files directory as a File for injection, reading it from
 * AppContextModule on every get().
 */
package com.calrizo.calrizo.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.io.File;

public final class ExternalFilesDirFactory implements Factory<File> {
  private final AppContextModule module;

  public ExternalFilesDirFactory(AppContextModule module) {
    this.module = module;
  }

  public static ExternalFilesDirFactory create(AppContextModule module) {
    return new ExternalFilesDirFactory(module);
  }

  /**
   * Android returns null from getExternalFilesDir when shared storage is unavailable; the
   * precondition then throws rather than inject a null File.
   */
  public static File provideExternalFilesDir(AppContextModule instance) {
    File file = instance.externalFilesDir();
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }

  @Override
  public File get() {
    return provideExternalFilesDir(module);
  }
}
