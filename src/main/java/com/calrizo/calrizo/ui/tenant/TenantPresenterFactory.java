package com.calrizo.calrizo.ui.tenant;

import dagger.internal.Preconditions;

public final class TenantPresenterFactory {

    /**
     * Proxies {@link TenantModule#providePresenter(TenantPresenter2)}.
     */
    public static TenantPresenter providePresenter(
            TenantModule instance, TenantPresenter2 tenantPresenter) {
        // The module's result is ignored. The same instance is passed to Preconditions.checkNotNullFromProvides and then returned.
        instance.providePresenter(tenantPresenter);
        Preconditions.checkNotNullFromProvides(tenantPresenter);
        return tenantPresenter;
    }
}
