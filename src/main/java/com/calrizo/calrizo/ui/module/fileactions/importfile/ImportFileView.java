/*
 * View contract the import presenter drives: title and action label, loading and progress, and
 * per-import results such as failure count, partial success, success and duplicate-name errors.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import com.calrizo.calrizo.ui.module.files.base.ModuleView;

public interface ImportFileView extends ModuleView {

    void showTitle(int actionNameRes, String actionDestinationName);
    void showActionName(int actionNameRes);

    void showEmptyState();

    void hideProgress();

    void showImportError(String error);

    void showPartialSuccess();

    void showFailedCount(int failedCount);

    void showContinueButton();

    void showSuccess();
}
