// Stand-in for the PSPDFKit SDK (commercial, not served): grouping rule of the annotation creation
// toolbar (no grouping in the stand-in).
package com.pspdfkit.ui.toolbar.grouping.rules;

import android.content.Context;

import com.pspdfkit.ui.toolbar.grouping.rule.MenuItemGroupingRule;

public class AnnotationCreationToolbarGroupingRule extends MenuItemGroupingRule {
    public AnnotationCreationToolbarGroupingRule(Context context) {
        super(context);
    }
}
