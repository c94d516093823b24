/*
 * Adds chat-button visibility to the file-list UI callbacks; the presenter sets it from the admin
 * state.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.ui.module.filelist.FileListUiCallbacks;

public interface CollaborationFilesView extends FileListUiCallbacks {
    void setChatButtonVisible(boolean isChatButtonVisible);
}
