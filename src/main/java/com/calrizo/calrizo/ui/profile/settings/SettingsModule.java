/*
 * Holds the fragment as the settings view and exposes SettingsPresenterImpl as its
 * SettingsPresenter.
 */
package com.calrizo.calrizo.ui.profile.settings;

public class SettingsModule {
  private SettingsView2 view;

  SettingsModule(SettingsView2 view) {
    this.view = view;
  }

  SettingsView2 provideView() {
    return view;
  }

  SettingsPresenter providePresenter(SettingsPresenterImpl presenter) {
    return presenter;
  }
}
