/*
 * Builds a SettingsPresenterImpl from its five dependencies through a public static method, since
 * the constructor is package-private.
 */
package com.calrizo.calrizo.ui.profile.settings;

import com.calrizo.calrizo.domain.data.repository.LanguageStore;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class SettingsPresenterImplFactory {
  public static SettingsPresenterImpl newInstance(SettingsView2 view, AuthSession session,
      AppSettings preferences, BroadcastManager broadcastManager, LanguageStore languageStore) {
    return new SettingsPresenterImpl(view, session, preferences, broadcastManager, languageStore);
  }
}
