/*
 * Public factory for FileSyncController, whose constructor is package-private; it passes all three
 * dependencies straight through.
 */
package com.calrizo.calrizo.ui.module.section.files.sync;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class FileSyncControllerFactory {

  public static FileSyncController newInstance(BroadcastManager broadcastManager,
      ServiceSettings serviceSettings, AppSettings appSettings) {
    return new FileSyncController(broadcastManager, serviceSettings, appSettings);
  }
}
