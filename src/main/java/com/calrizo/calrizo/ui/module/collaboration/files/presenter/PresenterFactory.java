/*
 * Static factory for CollaborationPresenter. Code outside this package uses it because the
 * presenter's constructor is package-private.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.presenter;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class PresenterFactory {

  public static CollaborationPresenter newInstance(
      BroadcastManager broadcastManager,
      ServiceSettings serviceSettings,
      AppSettings appSettings) {
    return new CollaborationPresenter(broadcastManager, serviceSettings, appSettings);
  }
}
