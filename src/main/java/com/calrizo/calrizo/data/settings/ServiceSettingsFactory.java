package com.calrizo.calrizo.data.settings;

import f.a.a;

/**
 * Returns the package-private ServiceSettingsImpl typed as the public ServiceSettings interface.
 */
public final class ServiceSettingsFactory implements a<ServiceSettings> {
  private final SettingsModule module;

  private final a<ServiceSettingsImpl> provider;

  public ServiceSettingsFactory(SettingsModule module, a<ServiceSettingsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ServiceSettings get() {
    return provideServiceSettings(module, provider.get());
  }

  public static ServiceSettingsFactory create(
      SettingsModule module, a<ServiceSettingsImpl> provider) {
    return new ServiceSettingsFactory(module, provider);
  }

  /**
   * Takes Object and casts it, so anything other than a ServiceSettingsImpl fails here with
   * ClassCastException.
   */
  public static ServiceSettings provideServiceSettings(
      SettingsModule instance, Object serviceSettings) {
    ServiceSettingsImpl serviceSettingsImpl = (ServiceSettingsImpl) serviceSettings;
    instance.bindServiceSettings(serviceSettingsImpl);
    e.a.d_2.d(serviceSettingsImpl);
    return serviceSettingsImpl;
  }
}
