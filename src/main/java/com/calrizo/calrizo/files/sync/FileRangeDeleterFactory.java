/*
 * Gives code outside the package a way to build a FileRangeDeleter.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.file.FileApi;

public final class FileRangeDeleterFactory {
  public static FileRangeDeleter newFileRangeDeleter(FileApi api) {
    return new FileRangeDeleter(api);
  }
}
