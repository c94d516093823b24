// Stand-in for the PSPDFKit SDK (commercial, not served): colour and thickness per annotation
// tool. The stand-in keeps no preferences: every tool draws black at thickness 1.
package com.pspdfkit.annotations.preferences;

import android.graphics.Color;

import com.pspdfkit.ui.modes.controller.AnnotationTool;
import com.pspdfkit.ui.modes.controller.AnnotationToolVariant;

public class AnnotationPreferencesManager {
    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) {
        return Color.BLACK;
    }

    public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) {
        return 1f;
    }
}
