package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.tenant.TenantRepository;
import com.calrizo.calrizo.g.g.tenant.TenantService;

import e.a.d_2;
import f.a.a;

public final class TenantServiceFactory implements a<TenantService> {
  private final NetworkModule module;

  private final a<TenantRepository> provider;

  public TenantServiceFactory(NetworkModule module, a<TenantRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TenantServiceFactory create(NetworkModule module, a<TenantRepository> provider) {
    return new TenantServiceFactory(module, provider);
  }

  /**
   * The TenantRepository is returned as the TenantService. bindTenantService's result is ignored,
   * which matches only while it returns its argument.
   */
  public static TenantService proxyBindTenantService(NetworkModule instance,
      TenantRepository tenantRepository) {
    instance.bindTenantService(tenantRepository);
    d_2.d(tenantRepository);
    return tenantRepository;
  }

  @Override
  public TenantService get() {
    return proxyBindTenantService(module, provider.get());
  }
}
