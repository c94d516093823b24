/*
 * Adds startSync to FileListPresenter; the fragment calls it whenever its options menu is built.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;

public interface FileListSyncPresenter extends FileListPresenter {
    void startSync();
}
