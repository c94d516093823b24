/*
 * Shows a day of month and weekday name, colouring both with the theme's primary colour for today
 * and the dark text colour otherwise. The binding is set in onFinishInflate, so setDates must come
 * after inflation.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ItemDateBinding;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public class ItemDateView extends RelativeLayout {

    ItemDateBinding binding;

    public ItemDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDates(String dayOfMonth, String dayOfWeek,  boolean isToday) {
        binding.dayOfMonth.setText(dayOfMonth);
        binding.dayOfWeekName.setText(dayOfWeek);

        if (isToday) {
            binding.dayOfMonth.setTextColor(ThemeHelper.getPrimaryColor(getContext()));
            binding.dayOfWeekName.setTextColor(ThemeHelper.getPrimaryColor(getContext()));
        } else {
            binding.dayOfMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
            binding.dayOfWeekName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ItemDateBinding.bind(this);
    }
}
