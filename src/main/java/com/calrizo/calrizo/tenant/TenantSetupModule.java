/*
 * Binds TenantSetupGateway to TenantSetupManager, returning the given manager unchanged.
 */
package com.calrizo.calrizo.tenant;

public class TenantSetupModule {
    TenantSetupGateway provideTenantSetup(TenantSetupManager manager) {
        return manager;
    }
}
