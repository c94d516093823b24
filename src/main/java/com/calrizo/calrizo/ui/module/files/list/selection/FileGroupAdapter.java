/*
 * RecyclerView adapter that shows FileModel items and keeps a multi-select state over them. Each
 * bind reads selectionMode, selectedFiles, selectable, compactMode and selectionComplete, so a
 * state change reaches the screen only after a rebind, which enterSelectionMode, exitSelectionMode
 * and selectAll trigger through notifyDataSetChanged. Outside selection mode a tap reports the
 * item, a long press enters selection mode and selects the item (except in ContentFileAdapter and
 * PresenterComponent), and the options control reports a menu request. Inside selection mode a tap
 * toggles the item. Selection changes are pushed to the registered SelectionListeners.
 */
package com.calrizo.calrizo.ui.module.files.list.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.adapter.PresenterComponent;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.ContentFileAdapter;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.ContentFileItemView;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.calrizo.calrizo.file2.FileListUtils.forEach;
import static com.calrizo.calrizo.file2.FileListUtils.isEmptyCollection;

public class FileGroupAdapter extends BaseAdapter<FileModel> {

    /**
     * Held in a HashSet, so a listener is kept once and the order of notification is not fixed.
     */
    protected Set<SelectionListener> listeners = new HashSet<>();
    private boolean selectionMode = false;
    private boolean compactMode = false;

    protected boolean selectable = true;

    /**
     * Current selection. enterSelectionMode, exitSelectionMode and setItems replace it with a new
     * empty list, and selectAll(true) sets it to the list returned by getItems().
     */
    private List<FileModel> selectedFiles = new ArrayList<>();
    /**
     * Passed to each item's updateSelectionScale. It is set to true whenever selection mode is
     * entered or left, and only clearSelectionComplete resets it.
     */
    private boolean selectionComplete;

    public FileGroupAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_file, parent, false);
        return new FileViewHolder(inflatedView);
    }

    /**
     * Only the first item with a matching id is removed. deselect then runs even when that item
     * was not selected, so listeners get onFileDeselected, and an empty selection ends selection
     * mode with a full refresh.
     */
    public void removeById(String id) {
        for (int i = 0; i < getItems().size(); i++) {
            FileModel model = getItems().get(i);

            if (id.equals(model.getId())) {
                removeItemAt(i);
                deselect(model);
                break;
            }
        }
    }


    public synchronized void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void selectAll(boolean selectAll) {
        // Listeners are not told about this change; only the item views are rebound.
        selectedFiles = selectAll ? getItems() : new ArrayList<>();

        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /**
     * Adds the item only if it is not already present, and neither notifies listeners nor rebinds,
     * so its view shows the change on its next bind.
     */
    public void addSelected(FileModel model) {
        if (!selectedFiles.contains(model)) {
            selectedFiles.add(model);
        }
    }

    public void clearSelectionComplete() {
        selectionComplete = false;
    }


    private class FileViewHolder extends BaseViewHolder {

        FileViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(FileModel item, List<Object> payloads) {
            ContentFileItemView fileItemView = (ContentFileItemView) itemView;
            boolean isSelected = selectedFiles.contains(item);

            fileItemView.bind(item, isSelected, selectionMode, selectable, compactMode);

            fileItemView.setActivated(isSelected);
            fileItemView.updateSelectionScale(selectionMode, selectionComplete);

            if (!selectionMode) {

                fileItemView.setOnClickListener(
                        (view) -> onItemClicked(item, view)
                );

                // Long press enters selection mode, except in adapters that do not support it
                if (!(FileGroupAdapter.this instanceof ContentFileAdapter) && !(FileGroupAdapter.this instanceof PresenterComponent)) {

                    fileItemView.setOnLongClickListener(
                            (view) -> onItemLongClicked(fileItemView,
                                    item,
                                    view
                            ));
                } else {
                    fileItemView.setOnLongClickListener(null);
                }

                fileItemView.setOnOptionsMenuListener(
                        view -> onOptionsClicked(item, view)
                );
            } else {
                // In selection mode a long press does nothing and a tap toggles the item.
                fileItemView.setOnLongClickListener(null);
                fileItemView.showPlaceholder();


                fileItemView.setOnClickListener(
                        view -> onSelectionClicked(fileItemView, item, view)
                );

                // Every bind of a selected item announces it again, so listeners can receive
                // onFileSelected more than once for the same item.
                if (selectedFiles.contains(item)) {
                    forEach(listeners, listener -> listener.onFileSelected(item));
                }
            }
        }

        private void onItemClicked(FileModel item, View view) {
            forEach(listeners, listener -> listener.onFileClicked(item));

        }

        /**
         * The long press is wired only outside selection mode, so toggleSelectionMode enters it
         * and clears the selection; the item is then not selected and gets selected. Returning
         * true consumes the event.
         */
        private boolean onItemLongClicked(ContentFileItemView fileItemView, FileModel item, View view) {
            toggleSelectionMode();
            applySelection(fileItemView, item, !selectedFiles.contains(item));
            return true;
        }

        private void onOptionsClicked(FileModel item, View view) {
            forEach(listeners, listener -> listener.onOptionsRequested(item));
        }

        private void onSelectionClicked(ContentFileItemView fileItemView, FileModel item, View view) {
            applySelection(fileItemView, item, !selectedFiles.contains(item));
        }
    }

    /**
     * When the last selected item is removed, exitSelectionMode sends
     * onSelectionModeChanged(false) before listeners receive onFileDeselected.
     */
    private void deselect(FileModel file) {
        selectedFiles.remove(file);

        if (selectedFiles.isEmpty()) {
            exitSelectionMode();
        }

        forEach(listeners, listener -> listener.onFileDeselected(file));

    }


    private void select(FileModel item) {
        selectedFiles.add(item);
        forEach(listeners, listener -> listener.onFileSelected(item));
    }


    /**
     * Updates the tapped view directly instead of rebinding it, then records the change and
     * notifies listeners.
     */
    private void applySelection(ContentFileItemView fileItemView, FileModel item, boolean isSelected) {
        fileItemView.setCheckboxVisible(isSelected);
        fileItemView.setActivated(isSelected);

        if (isSelected) {
            select(item);
        } else {
            deselect(item);
        }
    }

    /**
     * Returns true for an empty selection; otherwise every selected file must have ownership
     * "personal".
     */
    private boolean allOwnedPersonal() {
        for (FileModel f : selectedFiles) {
            if (!"personal".equals(f.getOwnership())) {
                return false;
            }
        }
        return true;
    }

    private void notifyModeEntered(SelectionListener l) {
        l.onSelectionModeChanged(selectionMode);
    }

    private void notifyModeExited(SelectionListener l) {
        l.onSelectionModeChanged(selectionMode);
    }

    /**
     * Starts with an empty selection; listeners learn the new mode before the views are rebound.
     */
    private void enterSelectionMode() {
        selectionMode = true;
        selectionComplete = true;
        selectedFiles = new ArrayList<>();

        forEach(listeners, this::notifyModeEntered);

        notifyDataSetChanged();
    }

    private void exitSelectionMode() {
        selectionMode = false;
        selectionComplete = true;
        selectedFiles = new ArrayList<>();

        forEach(listeners, this::notifyModeExited);

        notifyDataSetChanged();
    }

    public List<FileModel> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Compares counts only. With 3 items and 3 selected it returns true, while an empty list
     * returns false.
     */
    public boolean isAllSelected() {
        return selectedFiles.size() == getItems().size() && getItems().size() != 0;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from each model's adapter id.
        return getItems().get(position).getAdapterId();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void setItems(List<FileModel> items) {
        super.setItems(items);
        // New items drop the old selection but leave selectionMode unchanged.
        selectedFiles = new ArrayList<>();
    }

    public synchronized void addListener(SelectionListener listener) {
        listeners.add(listener);
    }
    /**
     * ContentFileAdapter allows selection only while all selected files are personal; any other
     * adapter returns true.
     */
    public boolean allowsSelection() {
        if (this instanceof ContentFileAdapter) {
            return allOwnedPersonal();
        }

        return true;
    }
    /**
     * Nothing happens when selection mode is off and the list is empty, so an empty list never
     * enters selection mode.
     */
    public void toggleSelectionMode() {
        if (selectionMode) {
            exitSelectionMode();
        } else if (!isEmptyCollection(getItems())) {
            enterSelectionMode();
        }
    }

}
