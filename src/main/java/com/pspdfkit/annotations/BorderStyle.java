package com.pspdfkit.annotations;

/**
 * Used to specify border style of the annotation.
 */
public enum BorderStyle {
    /** No border should be drawn. */
    NONE,
    /** Solid border. */
    SOLID,
    /** Dash border. */
    DASHED,
    /** Beveled border. */
    BEVELED,
    /** Inset border style. */
    INSET,
    /** Means that only bottom part of the annotation should be drawn. */
    UNDERLINE,

    /** Border style that is not recognized. */
    UNKNOWN
}
