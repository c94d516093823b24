/*
 * Builds a RenameFileHandler from a FileApi, reaching its package-private constructor.
 */
package com.calrizo.calrizo.d.i.g.renamefile;

import com.calrizo.calrizo.file.FileApi;

public final class RenameFileHandlerFactory {
  public static RenameFileHandler newInstance(FileApi api) {
    return new RenameFileHandler(api);
  }
}
