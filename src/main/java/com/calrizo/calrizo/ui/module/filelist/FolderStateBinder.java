package com.calrizo.calrizo.ui.module.filelist;

import com.calrizo.calrizo.group.service.NetworkStateChecker;

/**
 * Sets {@link BaseFilePresenter#networkChecker} from outside the presenter.
 */
public final class FolderStateBinder {
    /**
     * Assigns the value as given; null leaves no checker set.
     */
    public static void setFolderState(BaseFilePresenter presenter, NetworkStateChecker state) {
        presenter.networkChecker = state;
    }
}
