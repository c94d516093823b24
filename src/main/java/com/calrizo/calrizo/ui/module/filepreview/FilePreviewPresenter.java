package com.calrizo.calrizo.ui.module.filepreview;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;

import java.util.ArrayList;

/**
 * The interface File preview presenter.
 */
public interface FilePreviewPresenter extends Cancellable {

    /**
     * Display file.
     */
    void displayFile();

    /**
     * Gets file.
     *
     * @return the file
     */
    FileModel getFile();

    /**
     * Sync file list.
     */
    void syncFileList();

    /**
     * Build bottom sheet items array list.
     *
     * @param isTablet the is tablet
     * @return the array list
     */
    ArrayList<MenuItem2> buildBottomSheetItems(boolean isTablet);
}
