/*
 * Calls the module's provider, checks the implementation is not null, and returns that same object
 * as the SettingsPresenter.
 */
package com.calrizo.calrizo.ui.profile.settings;

import dagger.internal.Preconditions;

public final class SettingsModule_PresenterFactory {
  public static SettingsPresenter presenter(
      SettingsModule instance, SettingsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
