package com.pspdfkit.annotations;

/**
 * Border effect of an annotation.
 */
public enum BorderEffect {
    /** Means that no border effect should be applied. */
    NO_EFFECT,
    /** Instructs the viewer to draw border with cloudy effect. */
    CLOUDY
}
