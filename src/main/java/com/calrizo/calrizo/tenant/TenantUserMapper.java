/*
 * Wraps TenantSetupManager.configureUser as an RxJava map function. Each emitted UserResponse is
 * stored against the tenant held since construction, and that tenant is emitted in its place.
 */
package com.calrizo.calrizo.tenant;

import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

import io.reactivex.functions.Function;

public final  class TenantUserMapper implements Function {
    public final TenantSetupManager tenantSetup;
    public final TenantModel tenant;
    public TenantUserMapper(TenantSetupManager tenantSetup, TenantModel tenant) {
       this.tenantSetup=tenantSetup;
       this.tenant=tenant;
    }

    public final Object apply(Object in) throws Exception {
        TenantSetupManager manager=this.tenantSetup;
        TenantModel tenant=this.tenant;
        UserResponse user =(UserResponse)in;
        // Any exception thrown here, such as a failed token decode, fails the stream.
        manager.configureUser(tenant,user);
        return tenant;
    }
}
