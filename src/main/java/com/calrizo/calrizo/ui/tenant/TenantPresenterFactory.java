package com.calrizo.calrizo.ui.tenant;

import e.a.d_2;

import f.a.a;

public final class TenantPresenterFactory implements a {

    /**
     * Proxies {@link TenantModule#providePresenter(TenantPresenter2)}.
     */
    public static TenantPresenter providePresenter(
            TenantModule instance, TenantPresenter2 tenantPresenter) {
        // The module's result is ignored. The same instance is passed to d_2.d and then returned.
        instance.providePresenter(tenantPresenter);
        d_2.d(tenantPresenter);
        return tenantPresenter;
    }
}
