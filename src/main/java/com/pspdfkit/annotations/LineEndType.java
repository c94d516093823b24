package com.pspdfkit.annotations;

/**
 * Shape used to represent the starting or ending point of a line.
 */
public enum LineEndType {
    /**
     * Declaration order is the ordinal order.
     */
    NONE,
    SQUARE,
    CIRCLE,
    DIAMOND,
    OPEN_ARROW,
    CLOSED_ARROW,
    BUTT,
    REVERSE_OPEN_ARROW,
    REVERSE_CLOSED_ARROW,
    SLASH
}
