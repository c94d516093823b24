// Stand-in for the PSPDFKit SDK (commercial, not served): controller of annotation creation mode.
package com.pspdfkit.ui.modes.controller;

import com.pspdfkit.annotations.AnnotationManager;
import com.pspdfkit.annotations.preferences.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

public interface AnnotationCreationController {
    AnnotationManager getAnnotationManager();

    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    AnnotationPreferencesManager getAnnotationPreferences();

    AnnotationTool getActiveAnnotationTool();

    AnnotationToolVariant getActiveAnnotationToolVariant();

    void changeAnnotationCreationMode(AnnotationTool tool, AnnotationToolVariant variant);

    int getColor();

    float getThickness();

    boolean shouldDisplayPicker();

    void toggleAnnotationInspector();

    void exitActiveMode();
}
