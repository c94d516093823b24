// Stand-in for the PSPDFKit SDK (commercial, not served): controller of the page editing toolbar.
package com.pspdfkit.ui.forms.element;

import android.content.Context;
import android.view.View;

import com.pspdfkit.ui.forms.manager.DocumentEditingManager;

import java.util.Set;

public interface PageEditingController {
    DocumentEditingManager getDocumentEditingManager();

    Set<Integer> getSelectedPages();

    boolean isExportEnabled();

    boolean isUndoEnabled();

    boolean isRedoEnabled();

    boolean isDocumentEmpty();

    void exitActiveMode();

    void removeSelectedPages();

    void rotateSelectedPages();

    void duplicateSelectedPages();

    void undo();

    void redo();

    void exportSelectedPages(Context context);

    void importDocument(Context context);

    void performSaving(Context context, View anchor);
}
