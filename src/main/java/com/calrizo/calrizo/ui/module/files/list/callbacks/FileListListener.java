package com.calrizo.calrizo.ui.module.files.list.callbacks;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.List;

public interface FileListListener {

    /**
     * Shared do-nothing implementation. Callers can hold it instead of null and skip null checks.
     */
    FileListListener NO_OP = new FileListListener() {
        @Override
        public void onItemAction(FileModel file) {
        }

        @Override
        public void onSelectionChanged(boolean selectionMode) {
        }

        @Override
        public void onFilesLoaded(List<FileModel> files, boolean hasServerData, boolean shouldOverrideDatabase) {
        }

        @Override
        public void onPositionChanged(int position) {
        }

        @Override
        public void onCleared() {
        }

    };

    void onItemAction(FileModel file);

    void onSelectionChanged(boolean selectionMode);

    /**
     * The two flags pass through unchanged. Their meaning is left to the implementation.
     */
    void onFilesLoaded(List<FileModel> files, boolean hasServerData, boolean shouldOverrideDatabase);

    void onPositionChanged(int position);

    void onCleared();

}
