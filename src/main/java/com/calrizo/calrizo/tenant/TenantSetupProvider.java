package com.calrizo.calrizo.tenant;

import e.a.d_2;

import f.a.a;

public final class TenantSetupProvider implements a {

  /**
   * Returns the given manager itself. The module method's result is ignored.
   */
  public static TenantSetupGateway provideTenantSetup(
      TenantSetupModule instance, TenantSetupManager manager) {
    instance.provideTenantSetup(manager);
    d_2.d(manager);
    return manager;
  }

  @Override
  public TenantSetupGateway get() {
    return null;
  }
}
