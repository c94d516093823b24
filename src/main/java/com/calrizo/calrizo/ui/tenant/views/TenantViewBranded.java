/*
 * Branded variant of the tenant screen with only a next button. It runs the base initScrollView
 * and then inflates its own binding, and the caller attaches the button's listener.
 * setOnNextClickListener needs initScrollView to have run first.
 */
package com.calrizo.calrizo.ui.tenant.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.TenantBrandedBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.raumgestalter.R;

public class TenantViewBranded extends BaseScrollView {

    TenantBrandedBinding binding;

    public TenantViewBranded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tenant_branded;
    }

    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);
        binding = TenantBrandedBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setOnNextClickListener(OnClickListener l) {
        binding.nextButton.setOnClickListener(l);
    }

}
