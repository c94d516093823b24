// Stand-in for the PSPDFKit SDK (commercial, not served): toolbar positions and the order in which
// annotation tools are preferred. The stand-in remembers no positions: each toolbar gets its default.
package com.pspdfkit.preferences;

import android.content.Context;
import android.util.Pair;

import com.pspdfkit.ui.modes.controller.AnnotationTool;
import com.pspdfkit.ui.modes.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.AbstractToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarPositionProvider {
    private static final ToolbarPositionProvider INSTANCE = new ToolbarPositionProvider();

    private ToolbarPositionProvider() {
    }

    public static ToolbarPositionProvider get(Context context) {
        return INSTANCE;
    }

    public ToolbarCoordinatorLayout.LayoutParams.Position getToolbarPosition(
            AbstractToolbar<?> toolbar, ToolbarCoordinatorLayout.LayoutParams.Position defaultPosition) {
        return defaultPosition;
    }

    /** Every tool with its default variant, in declaration order. */
    public List<Pair<AnnotationTool, AnnotationToolVariant>> getToolsSortedByPriority() {
        List<Pair<AnnotationTool, AnnotationToolVariant>> tools = new ArrayList<>();
        for (AnnotationTool tool : AnnotationTool.values()) {
            if (tool != AnnotationTool.NONE) {
                tools.add(new Pair<>(tool, AnnotationToolVariant.defaultVariant()));
            }
        }
        return tools;
    }
}
