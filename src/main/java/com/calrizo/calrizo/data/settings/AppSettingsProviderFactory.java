package com.calrizo.calrizo.data.settings;

import f.a.a;

/**
 * Hands out the SharedPreferencesAppSettings it is given, typed as AppSettings. The module call
 * adds no wrapping.
 */
public final class AppSettingsProviderFactory implements a<AppSettings> {
  private final SettingsModule module;

  private final a<SharedPreferencesAppSettings> provider;

  public AppSettingsProviderFactory(
      SettingsModule module, a<SharedPreferencesAppSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, provider.get());
  }

  public static AppSettingsProviderFactory create(
      SettingsModule module, a<SharedPreferencesAppSettings> provider) {
    return new AppSettingsProviderFactory(module, provider);
  }

  public static AppSettings provideAppSettings(
      SettingsModule instance, SharedPreferencesAppSettings appSettings) {
    // The binding's result is discarded. The returned object is always the same instance that was
    // passed in.
    instance.bindAppSettings(appSettings);
    e.a.d_2.d(appSettings);
    return appSettings;
  }
}
