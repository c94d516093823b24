// Stand-in for the PSPDFKit SDK (commercial, not served): default styles of the SDK's toolbars.
// The stand-in ships no styles, so every toolbar reads its attributes with no default style (0).
package com.pspdfkit;

public final class Styles {
    private Styles() {
    }

    public static final int annotation_creation_toolbar_style = 0;
    public static final int ANNOTATION_TOOLBAR = 0;
    public static final int pageEditingToolbarStyle = 0;
    public static final int textSelectionToolbarStyle = 0;
}
