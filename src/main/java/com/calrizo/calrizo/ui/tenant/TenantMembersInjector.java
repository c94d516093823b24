/*
 * Sets the API service and presenter directly on a TenantActivity's package-private fields, one
 * static setter per field.
 */
package com.calrizo.calrizo.ui.tenant;

import com.calrizo.calrizo.group.CalriZoApi;

public final class TenantMembersInjector {
    public static void setApiService(TenantActivity instance, CalriZoApi apiService) {
        instance.apiService = apiService;
    }

    public static void setPresenter(TenantActivity instance, TenantPresenter presenter) {
        instance.presenter = presenter;
    }
}
