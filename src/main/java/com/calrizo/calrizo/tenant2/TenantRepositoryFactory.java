/*
 * Static factory that wraps the given TenantService in a new TenantRepositoryImpl.
 */
package com.calrizo.calrizo.tenant2;

import com.calrizo.calrizo.g.g.tenant.TenantService;

public final class TenantRepositoryFactory {
  public static TenantRepositoryImpl newInstance(TenantService client) {
    return new TenantRepositoryImpl(client);
  }
}
