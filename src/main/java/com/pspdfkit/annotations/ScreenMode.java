package com.pspdfkit.annotations;

/**
 * Mode describing how a screen annotation is presented.
 */
public enum ScreenMode {
    /** Floating window. */
    FLOATING,
    /** Full screen mode. */
    FULLSCREEN,
    /** Hidden. */
    HIDDEN,
    /** Use window size as specified by annotation rectangle. */
    USE_ANNOTATION_RECTANGLE
}
