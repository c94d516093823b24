// Stand-in for the PSPDFKit SDK (commercial, not served): the tools the annotation creation
// toolbar offers, with their item ids, icons and titles.
package com.pspdfkit.ui.toolbar;

import com.pspdfkit.Drawables;
import com.pspdfkit.Ids;
import com.pspdfkit.Strings;
import com.pspdfkit.Styleable;
import com.pspdfkit.ui.modes.controller.AnnotationTool;
import com.pspdfkit.ui.modes.controller.AnnotationToolVariant;

enum AnnotationToolItem {
    HIGHLIGHT_ITEM(Ids.annotation_creation_toolbar_item_highlight, Styleable.annotation_creation_toolbar_highlight_icon,
            Drawables.ic_highlight, Strings.highlight, AnnotationTool.HIGHLIGHT, true),
    INK_ITEM(Ids.annotation_creation_toolbar_item_ink, Styleable.annotation_creation_toolbar_ink_icon,
            Drawables.ic_ink, Strings.ink, AnnotationTool.INK, true),
    NOTE_ITEM(Ids.annotation_creation_toolbar_item_note, Styleable.annotation_creation_toolbar_note_icon,
            Drawables.ic_note, Strings.note, AnnotationTool.NOTE, true),
    FREETEXT_ITEM(Ids.annotation_creation_toolbar_item_freetext, Styleable.annotation_creation_toolbar_freetext_icon,
            Drawables.ic_freetext, Strings.freetext, AnnotationTool.FREETEXT, true),
    ERASER_ITEM(Ids.annotation_creation_toolbar_item_eraser, Styleable.annotation_creation_toolbar_eraser_icon,
            Drawables.ic_eraser, Strings.eraser, AnnotationTool.ERASER, false);

    final int itemId;
    final int iconStyleAttr;
    final int defaultIconRes;
    final int titleRes;
    final AnnotationTool annotationTool;
    final AnnotationToolVariant toolVariant = AnnotationToolVariant.defaultVariant();
    final boolean toggleable;

    AnnotationToolItem(int itemId, int iconStyleAttr, int defaultIconRes, int titleRes, AnnotationTool annotationTool, boolean toggleable) {
        this.itemId = itemId;
        this.iconStyleAttr = iconStyleAttr;
        this.defaultIconRes = defaultIconRes;
        this.titleRes = titleRes;
        this.annotationTool = annotationTool;
        this.toggleable = toggleable;
    }
}
