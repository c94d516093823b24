// Stand-in for the PSPDFKit SDK (commercial, not served): told when annotation creation mode changes.
package com.pspdfkit.ui.modes.manager.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.modes.controller.AnnotationCreationController;

public interface AnnotationCreationModeChangeListener {
    void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController controller);

    void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController controller);

    void onExitAnnotationCreationMode(@NonNull AnnotationCreationController controller);
}
