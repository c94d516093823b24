// Stand-in for the PSPDFKit SDK (commercial, not served): annotation types as the native layer
// names them.
package com.pspdfkit.internal.jni;

public enum NativeAnnotationType {
    CARET,
    POPUP,
    SQUIGGLY,
    STRIKEOUT,
    SQUARE,
    REDACT
}
