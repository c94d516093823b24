// Stand-in for the PSPDFKit SDK (commercial, not served): default colour and thickness per
// annotation tool, kept in memory.
package com.pspdfkit.annotations.preferences;

import android.graphics.Color;

import com.pspdfkit.ui.modes.controller.AnnotationTool;
import com.pspdfkit.ui.modes.controller.AnnotationToolVariant;

import java.util.HashMap;
import java.util.Map;

public class AnnotationPreferencesManager {
    private final Map<String, Integer> colors = new HashMap<>();
    private final Map<String, Float> thicknesses = new HashMap<>();

    private static String key(AnnotationTool tool, AnnotationToolVariant variant) {
        return tool + "/" + variant;
    }

    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) {
        Integer color = colors.get(key(tool, variant));
        return color == null ? Color.BLACK : color;
    }

    public void setColor(AnnotationTool tool, AnnotationToolVariant variant, int color) {
        colors.put(key(tool, variant), color);
    }

    public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) {
        Float thickness = thicknesses.get(key(tool, variant));
        return thickness == null ? 1f : thickness;
    }

    public void setThickness(AnnotationTool tool, AnnotationToolVariant variant, float thickness) {
        thicknesses.put(key(tool, variant), thickness);
    }
}
