package com.calrizo.calrizo.data.settings;

import android.content.Context;

import f.a.a;

/**
 * Builds a new SharedPreferencesAppSettings from the context on each get. Instances share the
 * preference file but not staged edits or listeners.
 */
public final class SharedPreferencesAppSettingsFactory implements a<SharedPreferencesAppSettings> {
  private final a<Context> provider;

  public SharedPreferencesAppSettingsFactory(a<Context> provider) {
    this.provider = provider;
  }

  @Override
  public SharedPreferencesAppSettings get() {
    return provideSharedPreferencesAppSettings(provider.get());
  }

  public static SharedPreferencesAppSettingsFactory create(a<Context> provider) {
    return new SharedPreferencesAppSettingsFactory(provider);
  }

  /**
   * The static form lets callers build the settings without a factory instance.
   */
  public static SharedPreferencesAppSettings provideSharedPreferencesAppSettings(
      Context context) {
    return new SharedPreferencesAppSettings(context);
  }
}
