package com.calrizo.calrizo.tenant2;

public final class TenantRepositoryProvider implements f.a.a {
  public static TenantRepository provideTenantRepository(TenantRepositoryModule instance,
      TenantRepositoryImpl tenantRepositoryImpl) {
    // Returns the implementation passed in, the same object the module returns.
    instance.provideRepository(tenantRepositoryImpl);
    e.a.d_2.d(tenantRepositoryImpl);
    return tenantRepositoryImpl;
  }
}
