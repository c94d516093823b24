// Stand-in for the PSPDFKit SDK (commercial, not served): annotation types the callers name.
package com.pspdfkit.annotations;

/**
 * Only some of the SDK's annotation types are listed in this stub; SQUIGGLY, for one, is absent.
 */
public enum AnnotationType {
    NONE,
    CIRCLE,
    FILE,
    FREETEXT,
    HIGHLIGHT,
    INK,
    LINE,
    LINK,
    NOTE,
    POLYGON,
    POLYLINE,
    SCREEN,
    SOUND,
    SQUARE,
    STAMP,
    STRIKEOUT,
    UNDERLINE,
    WIDGET
}
