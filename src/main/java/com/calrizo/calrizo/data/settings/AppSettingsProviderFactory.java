/*
 * Dagger factory that takes a SharedPreferencesAppSettings from its provider and returns it typed
 * as AppSettings.
 */
package com.calrizo.calrizo.data.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSettingsProviderFactory implements Factory<AppSettings> {
  private final SettingsModule module;

  private final Provider<SharedPreferencesAppSettings> provider;

  public AppSettingsProviderFactory(
      SettingsModule module, Provider<SharedPreferencesAppSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, provider.get());
  }

  public static AppSettingsProviderFactory create(
      SettingsModule module, Provider<SharedPreferencesAppSettings> provider) {
    return new AppSettingsProviderFactory(module, provider);
  }

  /**
   * Passes the object through the module's binding method and drops that result. A null argument
   * throws NullPointerException; otherwise the same instance is returned unchanged.
   */
  public static AppSettings provideAppSettings(
      SettingsModule instance, SharedPreferencesAppSettings appSettings) {
    instance.bindAppSettings(appSettings);
    dagger.internal.Preconditions.checkNotNullFromProvides(appSettings);
    return appSettings;
  }
}
