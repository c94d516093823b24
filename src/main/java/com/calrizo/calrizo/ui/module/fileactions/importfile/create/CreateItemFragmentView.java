package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.ui.module.filelist.FileListUiCallbacks;

/**
 * Actions handled by the create item fragment.
 */
public interface CreateItemFragmentView extends FileListUiCallbacks {

    /**
     * A new item has been created.
     */
    @Override
    void onItemCreated(boolean isFolder);
}
