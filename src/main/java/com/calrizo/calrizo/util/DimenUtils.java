/*
 * Static helpers that scale values by the display metrics of the given context's resources.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions between dp, sp and pixels for the current display.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        // Example: 16 dp at density 2 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A size in pixels (as read from a dimension attribute) in sp, the unit TextView.setTextSize
     * takes.
     */
    public static float convertDimension(Context context, float px) {
        // scaledDensity includes the user's font scale. Example: 32 px at scaledDensity 2 gives 16
        // sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
