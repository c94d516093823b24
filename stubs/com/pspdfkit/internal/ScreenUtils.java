// Stand-in for the PSPDFKit SDK (commercial, not served): screen size checks.
package com.pspdfkit.internal;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static boolean isTablet(Context context, int minSmallestWidthDp) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= minSmallestWidthDp;
    }

    public static boolean isWidthAtLeast(Context context, int widthDp) {
        return context.getResources().getConfiguration().screenWidthDp >= widthDp;
    }
}
