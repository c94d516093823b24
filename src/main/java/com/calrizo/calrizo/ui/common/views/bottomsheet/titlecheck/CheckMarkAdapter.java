/*
 * Adapts CheckItem rows to CheckMarkView rows and shows a check mark on the row whose id equals
 * selectedId. A click on an enabled row records its id, redraws every row so the mark moves, and
 * reports the item to the registered SelectionListeners. Disabled rows get a toast-only click
 * handler instead.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckMarkAdapter extends BaseAdapter<CheckItem> {

    private class ItemViewHolder extends BaseViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        private void onItemClick(CheckItem item, int position, View view) {
            // The lambda hands each listener to select, so the selected id is set and the list
            // redrawn before that listener is told.
            FileListUtils.forEach(listeners, listener -> select(item, position, listener));
        }

        private void select(CheckItem item, int position, SelectionListener l) {
            selectedId = item.getId();
            notifyDataSetChanged();
            l.onSectionSelected(item, position);
        }

        @Override
        protected void bind(CheckItem item, List<Object> payloads) {
            CheckMarkView view = (CheckMarkView) itemView;
            // The position is read at bind time and captured in the click lambda below.
            int position = getAdapterPosition();
            view.bind(item, selectedId);
            if (item.isDisabled()) {
                view.setDisabledClickListener();
            } else {
                view.setOnClickListener(v -> onItemClick(item, position, v));
            }
        }
    }

    private final Set<SelectionListener> listeners = new HashSet<>();

    /**
     * Starts at 0, which matches the first id of the fixed lists in CheckItem, so that row is
     * marked until setSelectedId is called.
     */
    private int selectedId = 0;

    CheckMarkAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_menu_checkmark, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public synchronized void addSelectionListener(SelectionListener l) {
        listeners.add(l);
    }

    public synchronized void removeSelectionListener(SelectionListener l) {
        listeners.remove(l);
    }

    void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Stable ids come from the item ids; the dialog relies on this by enabling setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }
}
