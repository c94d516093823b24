package com.calrizo.calrizo.ui.profile.settings;

import e.a.d_2;

import f.a.a;

/**
 * Returns the given implementation as the SettingsPresenter binding for injection.
 */
public final class SettingsModule_PresenterFactory implements a {
  public static SettingsPresenter presenter(
      SettingsModule instance, SettingsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
