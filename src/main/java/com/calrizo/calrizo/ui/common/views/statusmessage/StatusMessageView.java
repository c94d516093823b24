/*
 * Compound view whose entire content comes from the status message layout, inflated into itself
 * through the base class hooks.
 */
package com.calrizo.calrizo.ui.common.views.statusmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.StatusMessageBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.raumgestalter.R;

public class StatusMessageView extends BaseRelativeLayout {

    public StatusMessageView(Context context, AttributeSet attrset) {
        super(context, attrset);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_status_message;
    }

    @Override
    protected void initView() {
        // Passing this with attach set to true adds the inflated views as children of this layout.
        StatusMessageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
