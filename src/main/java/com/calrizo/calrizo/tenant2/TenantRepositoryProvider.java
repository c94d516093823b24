/*
 * Dagger-style provider: it calls the module's binding, which returns its argument, then throws if
 * the implementation is null and otherwise returns it.
 */
package com.calrizo.calrizo.tenant2;

public final class TenantRepositoryProvider {
  public static TenantRepository provideTenantRepository(TenantRepositoryModule instance,
      TenantRepositoryImpl tenantRepositoryImpl) {
    instance.provideRepository(tenantRepositoryImpl);
    dagger.internal.Preconditions.checkNotNullFromProvides(tenantRepositoryImpl);
    return tenantRepositoryImpl;
  }
}
