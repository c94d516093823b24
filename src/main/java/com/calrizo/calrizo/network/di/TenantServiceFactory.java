/*
 * Supplies TenantService for injection by passing the TenantRepository from its provider through
 * NetworkModule.bindTenantService, so code that asks for the service receives the repository.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.tenant.TenantRepository;
import com.calrizo.calrizo.g.g.tenant.TenantService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TenantServiceFactory implements Factory<TenantService> {
  private final NetworkModule module;

  private final Provider<TenantRepository> provider;

  public TenantServiceFactory(NetworkModule module, Provider<TenantRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TenantServiceFactory create(NetworkModule module, Provider<TenantRepository> provider) {
    return new TenantServiceFactory(module, provider);
  }

  /**
   * bindTenantService returns its argument unchanged, so the repository itself is null-checked and
   * returned.
   */
  public static TenantService proxyBindTenantService(NetworkModule instance,
      TenantRepository tenantRepository) {
    instance.bindTenantService(tenantRepository);
    Preconditions.checkNotNullFromProvides(tenantRepository);
    return tenantRepository;
  }

  @Override
  public TenantService get() {
    return proxyBindTenantService(module, provider.get());
  }
}
