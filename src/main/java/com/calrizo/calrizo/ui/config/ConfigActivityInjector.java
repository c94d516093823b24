/*
 * Stores the given presenter in the activity's presenter field.
 */
package com.calrizo.calrizo.ui.config;

public final class ConfigActivityInjector {
  public static void injectPresenter(ConfigActivity configActivity, ConfigPresenter presenter) {
    configActivity.presenter = presenter;
  }
}
