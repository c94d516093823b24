/*
 * Presenter that holds the view and the file fixed at construction and hands out the file on
 * request.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public class VersionHistoryPresenterImpl implements VersionHistoryPresenter {
    private final VersionHistoryView view;
    private final FileModel file;

    VersionHistoryPresenterImpl(VersionHistoryView view, FileModel file) {
        this.view = view;
        this.file = file;
    }

    /**
     * Has no work running, so cancelling does nothing.
     */
    @Override
    public void cancel() {}

    @Override
    public FileModel getFile() {
        return file;
    }
}
