/*
 * MonthScheduleItemBinding.bind(this) looks up this layout's child views, which exist only after
 * super.onFinishInflate. So the binding is null before then, and it stays null for an instance
 * built in code without inflation.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.MonthScheduleItemBinding;

/**
 * Month header row of a schedule list (item_month_schedule.xml), holding the month and year. The
 * binding is set once inflation finishes.
 */
public class ItemMonthSchedule extends RelativeLayout {

    /**
     * Package-private, so code in this package reads the row's views through it.
     */
    MonthScheduleItemBinding binding;

    public ItemMonthSchedule(Context context) {
        super(context);
    }

    public ItemMonthSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = MonthScheduleItemBinding.bind(this);
    }
}
