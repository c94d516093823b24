// Stand-in for the PSPDFKit SDK (commercial, not served): annotation creation tools.
package com.pspdfkit.ui.modes.controller;

public enum AnnotationTool {
    /**
     * Only six tools are defined in this stub, while the SDK's AnnotationTool has many more, such
     * as SQUARE, CIRCLE, LINE and STAMP.
     */
    NONE,
    HIGHLIGHT,
    INK,
    NOTE,
    FREETEXT,
    ERASER
}
