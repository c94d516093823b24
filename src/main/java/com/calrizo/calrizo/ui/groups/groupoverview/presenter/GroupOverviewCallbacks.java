package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.ui.module.filelist.FileListUiCallbacks;

public interface GroupOverviewCallbacks extends FileListUiCallbacks {

    /**
     * Set visibility of menu entry to open chat activity.
     */
    void setChatVisible(boolean visible);

    /**
     * Finish current activity.
     */
    void finish();

    /**
     * Set visibility of the menu entry that opens member management.
     */
    void setMembersVisible(boolean visible);
}
