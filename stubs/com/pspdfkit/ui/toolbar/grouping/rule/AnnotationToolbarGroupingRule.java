// Stand-in for the PSPDFKit SDK (commercial, not served): grouping rule of the annotation editing
// toolbar (no grouping in the stand-in).
package com.pspdfkit.ui.toolbar.grouping.rule;

import android.content.Context;

public class AnnotationToolbarGroupingRule extends MenuItemGroupingRule {
    public AnnotationToolbarGroupingRule(Context context) {
        super(context);
    }
}
