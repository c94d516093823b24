/*
 * Provides a RecyclerView adapter over SectionInfoDb items that inflates placeholder rows and
 * forwards taps to registered listeners. It starts with an empty list, and item ids are the
 * sections' ids. Each bind compares the item id with selectedId to set the row's selected state. A
 * tap goes to every listener in the set.
 */
package com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectionPlaceholderAdapter extends BaseAdapter<SectionInfoDb> {
    /**
     * Being a HashSet, it ignores a listener added twice, and notification order is unspecified.
     */
    private final Set<SectionClickListener> listeners = new HashSet<>();
    /**
     * -1 matches no item unless some section has id -1.
     */
    private int selectedId = -1;

    public SectionPlaceholderAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    public synchronized void addListener(SectionClickListener sectionClickListener) {
        listeners.add(sectionClickListener);
    }

    @NonNull
    @Override
    public BaseAdapter<SectionInfoDb>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_section_placeholder,
                                                                     parent,
                                                                     false);

        return new PlaceholderViewHolder(view);
    }

    /**
     * Does not notify the adapter, so rows change only when they are next rebound.
     */
    public void setSelectedId(int sectionId) {
        selectedId = sectionId;
    }

    private class PlaceholderViewHolder extends BaseAdapter<SectionInfoDb>.BaseViewHolder {

        PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void dispatchClick(SectionInfoDb sectionInfoDb, View v) {
            FileListUtils.forEach(listeners, listener -> listener.onSectionClick(sectionInfoDb));
        }

        @Override
        protected void bind(SectionInfoDb item, List<Object> payloads) {
            SectionListItemPlaceholderView itemView = (SectionListItemPlaceholderView) this.itemView;
            // Adds one to the adapter position, so the first row shows "1".
            itemView.bind(item, getAdapterPosition() + 1, selectedId == item.getId());
            itemView.setSelected(selectedId == item.getId());
            // Re-set on every bind, so a recycled row reports the item it now shows, not the one
            // it showed before.
            itemView.setOnClickListenerSection(v -> dispatchClick(item, v));
        }
    }
}
