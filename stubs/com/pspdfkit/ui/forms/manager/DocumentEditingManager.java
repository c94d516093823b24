// Stand-in for the PSPDFKit SDK (commercial, not served): page selection of the document editor.
package com.pspdfkit.ui.forms.manager;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.forms.element.PageEditingController;

public interface DocumentEditingManager {
    interface DocumentEditingPageSelectionListener {
        void onDocumentEditingPageSelectionChanged(@NonNull PageEditingController controller);
    }

    void addOnDocumentEditingPageSelectionChangeListener(DocumentEditingPageSelectionListener listener);

    void removeOnDocumentEditingPageSelectionChangeListener(DocumentEditingPageSelectionListener listener);
}
