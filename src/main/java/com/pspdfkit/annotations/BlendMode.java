package com.pspdfkit.annotations;

/**
 * Used to determine how an annotation blends with the content placed below it.
 */
public enum BlendMode {
        /**
         * Declaration order is the ordinal order.
         */
        NORMAL,
        MULTIPLY,
        SCREEN,
        OVERLAY,
        DARKEN,
        LIGHTEN,
        COLOR_DODGE,
        COLOR_BURN,
        SOFT_LIGHT,
        HARD_LIGHT,
        DIFFERENCE,
        EXCLUSION;
}
