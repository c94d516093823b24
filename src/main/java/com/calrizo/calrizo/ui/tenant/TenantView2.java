/*
 * Actions TenantActivity offers as the injected view: web sign-in, default tenant, login app and
 * configuration.
 */
package com.calrizo.calrizo.ui.tenant;

import com.calrizo.calrizo.base.ModuleView;

public interface TenantView2 extends ModuleView {

    void signInWithTenant(String tenantName, String tenantSubdomain);

    void useDefaultTenant();

    void openLoginApp(String tenantName);

    void openConfig();
}
