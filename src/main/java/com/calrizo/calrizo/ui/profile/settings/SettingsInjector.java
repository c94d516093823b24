/*
 * Assigns the presenter field of a SettingsFragment during injection.
 */
package com.calrizo.calrizo.ui.profile.settings;

public final class SettingsInjector {
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
