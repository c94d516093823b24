/*
 * Hands a subdomain lookup straight to TenantService's synchronous load and returns its
 * TenantModel unchanged, passing on any failure it throws.
 */
package com.calrizo.calrizo.domain.repository.tenant;

import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

/**
 * Looks up a tenant's configuration (support e-mail, logo, login-app flag) by its subdomain.
 * Blocking: call it off the main thread.
 */
public class TenantRepository {

    private final TenantService tenantService;

    public TenantRepository(TenantService tenantService) {
        this.tenantService = tenantService;
    }

    public TenantModel findTenant(String subdomain) throws Throwable {
        return tenantService.loadTenantSync(subdomain);
    }
}
