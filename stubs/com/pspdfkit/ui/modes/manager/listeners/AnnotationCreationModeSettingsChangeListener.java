// Stand-in for the PSPDFKit SDK (commercial, not served): told when creation settings change.
package com.pspdfkit.ui.modes.manager.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.modes.controller.AnnotationCreationController;

public interface AnnotationCreationModeSettingsChangeListener {
    void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller);
}
