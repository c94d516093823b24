/*
 * Shows filter options as checkbox rows and tells registered FilterSelectionListener objects when
 * one is tapped. The list starts empty. Each bind pushes the item into its FilterOptionItem row
 * and sets a click handler. A tap flips the item's checked state, redraws the row and reports the
 * item to a listener.
 */
package com.calrizo.calrizo.ui.community.filter.filteroption.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.network.models.FilterModelResponse;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterOptionAdapter extends BaseAdapter<FilterModelResponse> {

    /**
     * A HashSet, so adding the same listener twice keeps a single entry.
     */
    private Set<FilterSelectionListener> listeners = new HashSet<>();

    public FilterOptionAdapter() {
        super(Collections.emptyList());
    }


    public synchronized void addListener(FilterSelectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of item_filter_checkbox must be a FilterOptionItem, because bind casts
        // itemView to that type.
        return new FilterOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox, parent, false));
    }


    private class FilterOptionViewHolder extends BaseViewHolder {

        FilterOptionViewHolder(View itemView) {
            super(itemView);
        }

        private void toggleItem(FilterModelResponse item, FilterOptionItem filterOptionItem, View v) {
            // The toggle runs inside the per-listener callback, so with no listeners registered a
            // tap leaves the item unchanged.
            FileListUtils.forEach(listeners, listener -> {
                item.toggleChecked();
                filterOptionItem.setItem(item);
                listener.onFilterChecked(item);

            });
        }

        @Override
        protected void bind(FilterModelResponse item, List<Object> payloads) {
            FilterOptionItem filterOptionItem = ((FilterOptionItem) itemView);
            filterOptionItem.setItem(item);
            // The handler is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            filterOptionItem.setOnClickListener(v -> toggleItem(item, filterOptionItem, v));
        }
    }

}
