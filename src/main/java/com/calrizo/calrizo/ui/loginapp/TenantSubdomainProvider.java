package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

public final class TenantSubdomainProvider implements a {

    public static String provide(LoginWebModule instance) {
        String tenantSubdomain = instance.getTenantSubdomain();
        d_2.d(tenantSubdomain);
        return tenantSubdomain;
    }
}
