/*
 * Dagger factory that obtains a ServiceSettingsImpl from its provider and returns it as
 * ServiceSettings.
 */
package com.calrizo.calrizo.data.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceSettingsFactory implements Factory<ServiceSettings> {
  private final SettingsModule module;

  private final Provider<ServiceSettingsImpl> provider;

  public ServiceSettingsFactory(SettingsModule module, Provider<ServiceSettingsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ServiceSettings get() {
    return provideServiceSettings(module, provider.get());
  }

  public static ServiceSettingsFactory create(
      SettingsModule module, Provider<ServiceSettingsImpl> provider) {
    return new ServiceSettingsFactory(module, provider);
  }

  /**
   * Takes an Object and casts it, so anything other than a ServiceSettingsImpl throws
   * ClassCastException. A null passes the cast but then fails the null check with
   * NullPointerException. The module binding call only returns its argument.
   */
  public static ServiceSettings provideServiceSettings(
      SettingsModule instance, Object serviceSettings) {
    ServiceSettingsImpl serviceSettingsImpl = (ServiceSettingsImpl) serviceSettings;
    instance.bindServiceSettings(serviceSettingsImpl);
    dagger.internal.Preconditions.checkNotNullFromProvides(serviceSettingsImpl);
    return serviceSettingsImpl;
  }
}
