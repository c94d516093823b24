/*
 * Callback a filter option row invokes after a tap flips that option's checked state.
 */
package com.calrizo.calrizo.ui.community.filter.filteroption.adapter;

import com.calrizo.calrizo.network.models.FilterModelResponse;

public interface FilterSelectionListener {
    void onFilterChecked(FilterModelResponse filterModelResponse);
}
