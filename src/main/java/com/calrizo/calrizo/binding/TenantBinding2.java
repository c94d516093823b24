/*
 * Binds the tenant screen, a RelativeLayout root that carries both a plain TenantView and a
 * branded TenantViewBranded. inflate creates the layout from its resource and passes the root to
 * bind. bind requires both views and, for the first one absent, throws an exception naming its id.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.tenant.views.TenantView;
import com.calrizo.calrizo.ui.tenant.views.TenantViewBranded;
import com.calrizo.raumgestalter.R;

public final class TenantBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TenantView tenantView;

    @NonNull
    public final TenantViewBranded tenantViewBranded;

    private TenantBinding2(@NonNull RelativeLayout rootView, @NonNull TenantView tenantView,
            @NonNull TenantViewBranded tenantViewBranded) {
        this.rootView = rootView;
        this.tenantView = tenantView;
        this.tenantViewBranded = tenantViewBranded;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TenantBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TenantBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root; with true the inflater would
        // return parent, and bind would search and cast the parent instead.
        View root = inflater.inflate(R.layout.activity_tenant, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TenantBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        missingId: {
            // Lookup order decides the message: with both views absent, it names tenant_view.
            id = R.id.tenant_view;
            TenantView tenantView = rootView.findViewById(id);
            if (tenantView == null) {
                break missingId;
            }

            id = R.id.tenant_view_branded;
            TenantViewBranded tenantViewBranded = rootView.findViewById(id);
            if (tenantViewBranded == null) {
                break missingId;
            }

            return new TenantBinding2((RelativeLayout) rootView, tenantView, tenantViewBranded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
