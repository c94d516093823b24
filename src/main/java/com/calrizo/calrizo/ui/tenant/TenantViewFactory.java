package com.calrizo.calrizo.ui.tenant;

import dagger.internal.Preconditions;

public final class TenantViewFactory {

    /**
     * Proxies {@link TenantModule#getView()}.
     */
    public static TenantView2 getView(TenantModule instance) {
        // Returns the view stored in the module after passing it to Preconditions.checkNotNullFromProvides.
        TenantView2 view = instance.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
