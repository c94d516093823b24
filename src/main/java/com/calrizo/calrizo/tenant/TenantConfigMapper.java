/*
 * Wraps TenantSetupManager.configureTenant as an RxJava map function. Each emitted TenantModel is
 * configured with the stored string and passed on unchanged. TenantSetupManager fills the
 * subdomain field with the community feature status.
 */
package com.calrizo.calrizo.tenant;

import com.calrizo.calrizo.network.models.tenant.TenantModel;

import io.reactivex.functions.Function;

public final  class TenantConfigMapper implements Function {
    public final TenantSetupManager tenantSetup;
    public final String subdomain;
    public TenantConfigMapper(TenantSetupManager tenantSetup, String subdomain) {
       this.tenantSetup=tenantSetup;
       this.subdomain=subdomain;
    }

    public final Object apply(Object in) throws Exception {
        TenantSetupManager manager=this.tenantSetup;
        String subdomain=this.subdomain;
        TenantModel tenant=(TenantModel)in;
       manager.configureTenant(subdomain,tenant);
        return tenant;
    }
}
