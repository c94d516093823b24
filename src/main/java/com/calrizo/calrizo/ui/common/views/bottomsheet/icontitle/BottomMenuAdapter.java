/*
 * Shows bottom-sheet menu entries as IconTitleView rows and forwards each row click to the
 * registered ItemClickListener objects. The adapter starts with an empty item list held by
 * BaseAdapter. Each bind points the row's click handler at the MenuItem2 bound to it. getItemId
 * returns the item's own id, so a host that enables stable ids gets ids that do not shift when a
 * menu skips some entries.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BottomMenuAdapter extends BaseAdapter<MenuItem2> {
    /**
     * A set, so registering the same listener twice still gives one callback per click; add and
     * remove lock on the adapter.
     */
    private Set<ItemClickListener> listeners = new HashSet<>();

    public synchronized void addListener(ItemClickListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ItemClickListener listener) {
        listeners.remove(listener);
    }

    BottomMenuAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bottom_menu_icon_text, viewGroup, false);

        return new MenuItemViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getItemId();
    }

    private class MenuItemViewHolder extends BaseViewHolder {

        MenuItemViewHolder(View itemView) {
            super(itemView);
        }

        private void dispatchClick(MenuItem2 menuData, View view) {
            FileListUtils.forEach(listeners, (item) -> item.onItemClicked(menuData));
        }

        @Override
        protected void bind(MenuItem2 menuData, List<Object> payloads) {
            // The cast holds only while item_bottom_menu_icon_text inflates to an IconTitleView
            // root; any other root throws ClassCastException here.
            IconTitleView titleView = (IconTitleView) itemView;
            titleView.setItem(menuData);
            titleView.setOnClickListener(v -> dispatchClick(menuData, v));
        }
    }

    interface ItemClickListener {
        void onItemClicked(MenuItem2 item);
    }
}
