package com.calrizo.calrizo.ui.tenant;

import e.a.d_2;

import f.a.a;

public final class TenantViewFactory implements a {

    /**
     * Proxies {@link TenantModule#getView()}.
     */
    public static TenantView2 getView(TenantModule instance) {
        // Returns the view stored in the module after passing it to d_2.d.
        TenantView2 view = instance.getView();
        d_2.d(view);
        return view;
    }
}
