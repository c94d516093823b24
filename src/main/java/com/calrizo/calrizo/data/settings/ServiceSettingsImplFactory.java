package com.calrizo.calrizo.data.settings;

import android.content.Context;

import f.a.a;

/**
 * Creates a new ServiceSettingsImpl on each get. All instances read the same preference file but
 * keep separate staged edits.
 */
public final class ServiceSettingsImplFactory implements a<ServiceSettingsImpl> {
  private final a<Context> provider;

  public ServiceSettingsImplFactory(a<Context> provider) {
    this.provider = provider;
  }

  @Override
  public ServiceSettingsImpl get() {
    return provideServiceSettingsImpl(provider.get());
  }

  public static ServiceSettingsImplFactory create(a<Context> provider) {
    return new ServiceSettingsImplFactory(provider);
  }

  /**
   * Static entry point, so callers can build the implementation without holding a factory.
   */
  public static ServiceSettingsImpl provideServiceSettingsImpl(Context context) {
    return new ServiceSettingsImpl(context);
  }
}
