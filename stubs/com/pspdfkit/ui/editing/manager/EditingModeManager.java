// Stand-in for the PSPDFKit SDK (commercial, not served): listener type for annotation editing mode.
package com.pspdfkit.ui.editing.manager;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.editing.controller.EditingMode;

public interface EditingModeManager {
    interface OnEditingModeChangeListener {
        void onEnterAnnotationEditingMode(@NonNull EditingMode editingMode);

        void onChangeAnnotationEditingMode(@NonNull EditingMode editingMode);

        void onExitAnnotationEditingMode(@NonNull EditingMode editingMode);
    }
}
