package com.calrizo.calrizo.ui.module.filepreview;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * The interface File preview view.
 */
public interface FilePreviewView extends ModuleView {
    /**
     * Sets toolbar title.
     *
     * @param fileName the file name
     */
    void setToolbarTitle(String fileName);

    /**
     * Show pdf preview.
     *
     * @param file the file
     */
    void showPdfPreview(FileModel file);

    /**
     * Show unsupported preview.
     */
    void showUnsupportedPreview();

    /**
     * Show refreshing indicator.
     */
    void showRefreshing();

    /**
     * Hide refreshing indicator.
     */
    void hideRefreshing();

    /**
     * On file load error.
     */
    void onFileLoadError();

    /**
     * Show video preview.
     *
     * @param file the file
     */
    void showVideoPreview(FileModel file);

    /**
     * Show image preview.
     *
     * @param file the file
     */
    void showImagePreview(FileModel file);

    /**
     * Show external preview.
     *
     * @param file the file
     */
    void showExternalPreview(FileModel file);

    /**
     * On sync detached.
     */
    void onSyncDetached();

    /**
     * On sync began.
     */
    void onSyncStarted();
}
