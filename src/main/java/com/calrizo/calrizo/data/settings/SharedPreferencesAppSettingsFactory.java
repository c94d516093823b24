/*
 * Dagger factory that constructs a fresh SharedPreferencesAppSettings from the provider's Context
 * on every get call.
 */
package com.calrizo.calrizo.data.settings;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesAppSettingsFactory implements Factory<SharedPreferencesAppSettings> {
  private final Provider<Context> provider;

  public SharedPreferencesAppSettingsFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public SharedPreferencesAppSettings get() {
    return provideSharedPreferencesAppSettings(provider.get());
  }

  public static SharedPreferencesAppSettingsFactory create(Provider<Context> provider) {
    return new SharedPreferencesAppSettingsFactory(provider);
  }

  /**
   * Nothing is cached here. Each call opens app_settings.prefs through the new object's
   * constructor, and separate instances hold separate pending editors and changed-key sets.
   */
  public static SharedPreferencesAppSettings provideSharedPreferencesAppSettings(
      Context context) {
    return new SharedPreferencesAppSettings(context);
  }
}
