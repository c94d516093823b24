/*
 * Defines the callbacks a collaboration file list uses to report selection and loading changes,
 * and supplies a do-nothing EMPTY instance. CollaborationFilesFragment falls back to EMPTY when
 * its host does not implement the interface, so it can call the listener without null checks.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.list.callbacks.FileListListener;

import java.util.List;

public interface CollabFileListener extends FileListListener {
    CollabFileListener EMPTY = new CollabFileListener() {

        @Override
        public void onItemAction(FileModel folder) {

        }

        @Override
        public void onSelectionChanged(boolean selectionEnabled) {

        }

        @Override
        public void onFilesLoaded(List<FileModel> files, boolean allowSelection, boolean allSelected) {

        }

        @Override
        public void onPositionChanged(int pendingCount) {

        }

        @Override
        public void onCleared() {

        }
    };
}
