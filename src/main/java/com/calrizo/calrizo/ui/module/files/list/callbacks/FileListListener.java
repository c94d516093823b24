/*
 * Callback contract through which a file list reports item actions, selection-mode changes, the
 * loaded selection state, pending-count changes and clearing. NO_OP gives every method an empty
 * body, so a holder can keep it instead of null and call any method without a check.
 */
package com.calrizo.calrizo.ui.module.files.list.callbacks;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.List;

public interface FileListListener {

    FileListListener NO_OP = new FileListListener() {
        @Override
        public void onItemAction(FileModel file) {
        }

        @Override
        public void onSelectionChanged(boolean selectionMode) {
        }

        @Override
        public void onFilesLoaded(List<FileModel> files, boolean allowsSelection, boolean allSelected) {
        }

        @Override
        public void onPositionChanged(int pendingCount) {
        }

        @Override
        public void onCleared() {
        }

    };

    void onItemAction(FileModel file);

    void onSelectionChanged(boolean selectionMode);

    /**
     * files is the current selection; the flags say whether selection is allowed and whether every
     * item is selected.
     */
    void onFilesLoaded(List<FileModel> files, boolean allowsSelection, boolean allSelected);

    void onPositionChanged(int pendingCount);

    void onCleared();

}
