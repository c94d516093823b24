/*
 * Component entry that injects dependencies into a TenantActivity.
 */
package com.calrizo.calrizo.ui.tenant;

public interface TenantInjector {
    void injectTenantActivity(TenantActivity tenantActivity);
}
