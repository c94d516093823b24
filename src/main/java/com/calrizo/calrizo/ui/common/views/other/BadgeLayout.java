/*
 * Shows a number in a badge view built from a binding, and hides the whole layout when the number
 * is not positive.
 */
package com.calrizo.calrizo.ui.common.views.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.BadgePrimaryColorBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class BadgeLayout extends BaseRelativeLayout {

    BadgePrimaryColorBinding binding;

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_badge_primary_color;
    }

    @Override
    protected void initView() {
        binding = BadgePrimaryColorBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * For 0 or less the layout becomes INVISIBLE, so it keeps its space, but the text is still set
     * using the default locale's digits. binding is only assigned in initView, so initView must
     * run before this is called.
     */
    public void setTvBadge(int count) {
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);

        binding.notificationsBadge.setText(String.format(Locale.getDefault(), "%d", count));
    }
}
