/*
 * Loads a tenant synchronously by passing the tenant code straight to
 * TenantService.loadTenantSync, so any error from that call propagates to the caller unchanged.
 */
package com.calrizo.calrizo.tenant2;

import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

public class TenantRepositoryImpl implements TenantRepository {

    private final TenantService tenantApi;

    TenantRepositoryImpl(TenantService client) {
        this.tenantApi = client;
    }

    @Override
    public TenantModel execute(String tenantCode) throws Throwable {
        return tenantApi.loadTenantSync(tenantCode);
    }
}
