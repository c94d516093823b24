/*
 * Module picker list adapter that starts empty and inflates item_module_select rows. bind casts
 * each row to ModuleSelectItem, fills it from the model and wires clicks to every registered
 * ModuleSelectListener. Listener registration and removal are synchronized on the adapter.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for module picker rows; stable ids come from each model's id, so items with equal ids
 * share one.
 */
public class ModuleSelectAdapter extends BaseAdapter<ModuleSelectItemModel> {

    /**
     * A set, so registering the same listener twice still notifies it once per click, and the
     * notification order is not fixed.
     */
    private final Set<ModuleSelectListener> listeners = new HashSet<>();

    public ModuleSelectAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    public synchronized void addListener(ModuleSelectListener listener) {
        listeners.add(listener);
    }

    public void setImportMode(ChooseModuleFragment.ImportMode mode) {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_module_select,
                parent,
                false
        );
        // The item_module_select layout must have a ModuleSelectItem as its root, because bind
        // casts itemView to that type.
        return new ModuleSelectAdapter.ModuleSelectViewHolder(view);
    }

    public synchronized void removeListener(ModuleSelectListener listener) {
        listeners.remove(listener);
    }

    private class ModuleSelectViewHolder extends BaseViewHolder {

        ModuleSelectViewHolder(View itemView) {
            super(itemView);
        }

        private void onItemClicked(ModuleSelectItemModel model, View view) {
            // The listener set is read when the click happens, so listeners added after binding
            // still receive it.
            FileListUtils.forEach(listeners, listener -> listener.onModuleSelected(model));
        }

        @Override
        protected void bind(ModuleSelectItemModel model, List<Object> payloads) {
            ModuleSelectItem moduleItem = (ModuleSelectItem) itemView;
            moduleItem.setItem(model);
            // The click listener is set again on every bind, so a recycled row reports the model
            // it currently shows rather than an earlier one.
            moduleItem.setOnClickListener(v -> onItemClicked(model, v));
        }
    }
}
