/*
 * Reads the tenantSubdomain argument from the module and fails Dagger's null check when it is
 * absent.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class TenantSubdomainProvider {

    public static String provide(LoginWebModule instance) {
        String tenantSubdomain = instance.getTenantSubdomain();
        Preconditions.checkNotNullFromProvides(tenantSubdomain);
        return tenantSubdomain;
    }
}
