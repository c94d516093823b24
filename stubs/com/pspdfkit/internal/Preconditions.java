// Stand-in for the PSPDFKit SDK (commercial, not served): argument checks and small float helpers.
package com.pspdfkit.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        checkNotNull(value, name, null);
    }

    public static void checkNotNull(Object value, String name, String message) {
        if (value == null) {
            throw new NullPointerException(message != null ? message : "Argument '" + name + "' may not be null.");
        }
    }

    public static void requireArgumentNotNull(Object value, String name) {
        requireArgumentNotNull(value, name, null);
    }

    public static void requireArgumentNotNull(Object value, String name, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message != null ? message : "Argument '" + name + "' may not be null.");
        }
    }

    public static void requireNotNull(Object value, String name, String message) {
        checkNotNull(value, name, message);
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static float minOfFour(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    public static float maxOfArray(float[] values) {
        float max = values[0];
        for (float value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
