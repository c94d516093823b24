/*
 * Supplies the tenant view given at construction and exposes a TenantPresenter2 as TenantPresenter
 * to the injection factories.
 */
package com.calrizo.calrizo.ui.tenant;

public class TenantModule {

    private final TenantView2 view;

    TenantModule(final TenantView2 tenantView) {
        view = tenantView;
    }

    TenantView2 getView() {
        return view;
    }

    TenantPresenter providePresenter(final TenantPresenter2 tenantPresenter) {
        return tenantPresenter;
    }

}
