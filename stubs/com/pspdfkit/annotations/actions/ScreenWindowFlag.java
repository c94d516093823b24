// Stand-in for the PSPDFKit SDK (commercial, not served): window flags of screen annotations.
package com.pspdfkit.annotations.actions;

public enum ScreenWindowFlag {
    HAS_CAPTION,
    HIDE_CONTROLS,
    RESIZABLE
}
