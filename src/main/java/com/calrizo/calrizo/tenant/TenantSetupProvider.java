/*
 * Supplies TenantSetupGateway by passing the manager through the module binding, checking it is
 * non-null, and returning that same manager.
 */
package com.calrizo.calrizo.tenant;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TenantSetupProvider implements Factory {

  public static TenantSetupGateway provideTenantSetup(
      TenantSetupModule instance, TenantSetupManager manager) {
    instance.provideTenantSetup(manager);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public TenantSetupGateway get() {
    return null;
  }
}
