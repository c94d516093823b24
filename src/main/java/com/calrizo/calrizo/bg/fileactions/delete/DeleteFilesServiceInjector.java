/*
 * Writes the injected deleter and broadcaster into the package-private fields of
 * DeleteFilesService; the delete component calls these while injecting.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public final class DeleteFilesServiceInjector {
  public static void injectFileDeleter(DeleteFilesService target, Object fileDeleter) {
    // An argument that is not a DeleteAction throws ClassCastException.
    target.fileDeleter = (DeleteAction) fileDeleter;
  }

  public static void injectBroadcaster(DeleteFilesService target, LocalBroadcaster broadcaster) {
    target.broadcaster = broadcaster;
  }
}
