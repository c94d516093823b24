/*
 * Dagger factory that builds a new ServiceSettingsImpl from the Context its provider supplies each
 * time get is called.
 */
package com.calrizo.calrizo.data.settings;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceSettingsImplFactory implements Factory<ServiceSettingsImpl> {
  private final Provider<Context> provider;

  public ServiceSettingsImplFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public ServiceSettingsImpl get() {
    return provideServiceSettingsImpl(provider.get());
  }

  public static ServiceSettingsImplFactory create(Provider<Context> provider) {
    return new ServiceSettingsImplFactory(provider);
  }

  /**
   * Constructing the object opens service_settings.prefs under that context.
   */
  public static ServiceSettingsImpl provideServiceSettingsImpl(Context context) {
    return new ServiceSettingsImpl(context);
  }
}
