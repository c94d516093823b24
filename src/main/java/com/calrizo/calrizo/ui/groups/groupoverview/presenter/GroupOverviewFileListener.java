/*
 * Defines the listener that receives file-list events from the group overview, plus a NONE
 * instance whose every method does nothing.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.list.callbacks.FileListListener;

import java.util.List;

public interface GroupOverviewFileListener extends FileListListener{


    /**
     * No operation implementation since this listener is not attached in some cases
     */
    GroupOverviewFileListener NONE = new GroupOverviewFileListener() {
        // The fragment holds NONE whenever its hosting context does not implement this interface,
        // so it can call these methods without null checks.
        @Override
        public void onFilesLoaded(List<FileModel> selection, boolean selectionAllowed, boolean isFull) {

        }

        @Override
        public void onSelectionChanged(boolean allAreSelected) {

        }

        @Override
        public void onPositionChanged(int adapterPosition) {

        }

        @Override
        public void onItemAction(FileModel fileModel) {

        }

        @Override
        public void onCleared() {

        }
    };

}
