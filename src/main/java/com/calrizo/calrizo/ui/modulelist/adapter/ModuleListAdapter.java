/*
 * Feeds an expandable RecyclerView whose groups are ModuleDbAdapter sections, each with a status
 * header and module rows. setItems refills the group list in place, carries over the expanded
 * flags and then redraws everything. Rows are inflated as plain or image cards depending on
 * imageMode, and their card and tag taps go to every registered ModuleItemListener. In image mode
 * the adapter also tracks the one module whose details panel is open, and toggling it rebinds all
 * rows.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.adapter.group.ModuleDbAdapter;
import com.calrizo.raumgestalter.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuleListAdapter extends com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter<ModuleListAdapter.StatusHeaderViewHolder, ModuleListAdapter.ModuleItemViewHolder> {

    /**
     * A set, so adding the same listener twice registers it once; add and remove are synchronized
     * on the adapter.
     */
    private final Set<ModuleItemListener> listeners = new HashSet<>();
    /**
     * Read both when a row holder is created, to pick the layout, and when it is bound, to pick
     * the cast. It therefore has to be set before any row holders exist, because a holder made
     * under one value cannot be bound under the other.
     */
    private boolean imageMode = false;
    /**
     * Id of the module whose details are open in image mode, or -1 for none, so at most one module
     * is open at a time.
     */
    private int selectedModuleId = -1;

    public ModuleListAdapter(List<ModuleDbAdapter> moduleList) {
        super(moduleList);
    }

    // keeps the expanded flags of existing groups; with no previous flags only the first group is expanded
    private void syncExpandedState() {
        final android.util.SparseBooleanArray temp = expandableList.expandedGroupIndexes;
        expandableList.expandedGroupIndexes = new android.util.SparseBooleanArray();

        for (int p = 0; p < getGroups().size(); p++) {
            try {
                // Flags are matched by position, not by group. With no prior flags and three
                // groups the result is {0: true, 1: false, 2: false}. With prior flags {0: false,
                // 1: true} it becomes {0: false, 1: true, 2: false}, since SparseBooleanArray.get
                // returns false for a missing index.
                if (temp.size() == 0) {
                    expandableList.expandedGroupIndexes.put(p, p == 0);
                } else {
                    expandableList.expandedGroupIndexes.put(p, temp.get(p));
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    public void setItems(List<ModuleDbAdapter> modules) {
        getGroups().clear();
        ((List<ModuleDbAdapter>) getGroups()).addAll(modules);
        // Must come after the refill, because the flags are sized from the new group count; the
        // clear-and-addAll edits the list the base adapter already holds rather than handing it a
        // new one.
        this.syncExpandedState();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindChildViewHolder(ModuleItemViewHolder childViewHolder, int groupPosition, com.thoughtbot.expandablerecyclerview.models.ExpandableGroup item, int childPosition) {
        ModuleDbAdapter adapterItem = ((ModuleDbAdapter) item);
        ModuleDb module = adapterItem.getItems().get(childPosition);

        childViewHolder.bind(module);
    }

    @Override
    public void onBindGroupViewHolder(StatusHeaderViewHolder holder, int groupPosition, com.thoughtbot.expandablerecyclerview.models.ExpandableGroup item) {
        holder.bind((ModuleDbAdapter) item);
    }

    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    public synchronized void addListener(ModuleItemListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ModuleItemListener listener) {
        listeners.remove(listener);
    }

    @Override
    public ModuleItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ModuleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(imageMode ? R.layout.item_module_image_refactor : R.layout.item_module, parent, false));
    }

    @Override
    public StatusHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new StatusHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_status_header, parent, false));
    }

    public class StatusHeaderViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder {

        public StatusHeaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ModuleDbAdapter item) {
            ModuleStatusHeaderView itemView = (ModuleStatusHeaderView) this.itemView;
            // The arrow's direction follows whether the adapter reports this holder's position as
            // expanded.
            boolean itemExpanded = ModuleListAdapter.this.isGroupExpanded(getAdapterPosition());
            itemView.bind(item, itemExpanded);
        }
    }

    public class ModuleItemViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {
        ModuleItemViewHolder(View view) {
            super(view);
        }

        protected void bind(ModuleDb module) {
            if (imageMode) {
                ModuleListImageItemRefactorView moduleItemView = (ModuleListImageItemRefactorView) this.itemView;
                // Writes the open or closed state into the model on every bind, so the card's
                // details panel follows selectedModuleId after toggleExpanded redraws the list.
                module.setDetailsOpen(selectedModuleId == module.getId());

                moduleItemView.bind(module, tag -> notifyTagSelected(tag));

                moduleItemView.setCardClickListener(view -> notifyModuleSelected(module, view));
                moduleItemView.setImageClickListener(view -> toggleExpanded(module, view));
            } else {
                ModuleListItemView moduleItemView = (ModuleListItemView) this.itemView;
                moduleItemView.bind(module, tag -> notifyTagSelectedFromList(tag));

                moduleItemView.setCardClickListener(view -> notifyModuleSelectedFromList(module, view));
            }
        }

        private void toggleExpanded(ModuleDb module, View view) {
            // Tapping the open module's image closes it (-1), and tapping any other module opens
            // that one instead. For example: with 7 open, tapping 9 gives 9, and tapping 9 again
            // gives -1. The full redraw rebinds every row, so the previously open card closes too.
            selectedModuleId = (selectedModuleId == module.getId()) ? -1 : module.getId();
            notifyDataSetChanged();
        }

        private void notifyTagSelected(ModuleTagsDb tag){
            FileListUtils.forEach(listeners, listener -> listener.onTagSelected(tag));
        }

        private void notifyModuleSelected(ModuleDb module, View view) {
            FileListUtils.forEach(listeners, listener -> listener.onModuleSelected(module));
        }

        private void notifyTagSelectedFromList(ModuleTagsDb tag){
            FileListUtils.forEach(listeners, listener -> listener.onTagSelected(tag));
        }

        private void notifyModuleSelectedFromList(ModuleDb module, View view) {
            FileListUtils.forEach(listeners, listener -> listener.onModuleSelected(module));
        }
    }
}
