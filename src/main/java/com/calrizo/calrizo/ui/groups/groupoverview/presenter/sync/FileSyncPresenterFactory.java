/*
 * Public static entry point to FileSyncPresenter's package-private constructor, passing the
 * broadcast manager and both settings objects through unchanged.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class FileSyncPresenterFactory {
  public static FileSyncPresenter newInstance(BroadcastManager intentFactory,
      ServiceSettings serviceSettings, AppSettings appSettings) {
    return new FileSyncPresenter(intentFactory, serviceSettings, appSettings);
  }
}
