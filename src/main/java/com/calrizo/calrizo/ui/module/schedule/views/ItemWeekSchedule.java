/*
 * ItemWeekScheduleBinding.bind(this) finds the child views inflated from XML, so it runs after
 * super.onFinishInflate. Before that, or without inflation, the binding is null.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.ItemWeekScheduleBinding;

/**
 * Week header row of a schedule list (item_week_schedule.xml), holding the week's name. The binding
 * is set once inflation finishes.
 */
public class ItemWeekSchedule extends RelativeLayout {

    /**
     * Package-private, so code in this package reads the row's views through it.
     */
    ItemWeekScheduleBinding binding;

    public ItemWeekSchedule(Context context) {
        super(context);
    }

    public ItemWeekSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ItemWeekScheduleBinding.bind(this);
    }
}
