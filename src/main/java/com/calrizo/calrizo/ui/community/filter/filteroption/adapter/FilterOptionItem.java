/*
 * Custom row layout that binds its children after inflation and fills them from a filter model in
 * setItem.
 */
package com.calrizo.calrizo.ui.community.filter.filteroption.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calrizo.calrizo.binding.FilterOptionBinding;
import com.calrizo.calrizo.network.models.FilterModelResponse;

/**
 * One row of a community filter list (item_filter_checkbox.xml): the option's name and a check box
 * showing whether it is checked. The row itself takes the clicks; the binding is set once
 * inflation finishes.
 */
public class FilterOptionItem extends LinearLayout {

    FilterOptionBinding binding;

    public FilterOptionItem(Context context) {
        super(context);
    }

    public FilterOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = FilterOptionBinding.bind(this);
    }

    /**
     * Call only after inflation has finished, because the binding is null before that; this method
     * sets state and adds no listeners.
     */
    public void setItem(FilterModelResponse item) {
        binding.filterName.setText(item.getFilterName());
        // The box mirrors the model's flag, and toggling the box does not write back to the model.
        binding.checkBox.setChecked(item.isChecked());
    }
}
