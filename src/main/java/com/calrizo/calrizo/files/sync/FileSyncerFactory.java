/*
 * Gives code outside the package a way to build a FileSyncer.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.settings.AppSettings;

public final class FileSyncerFactory {
  public static FileSyncer newFileSyncer(AppSettings localStore) {
    return new FileSyncer(localStore);
  }
}
