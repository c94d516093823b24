// Stand-in for the PSPDFKit SDK (commercial, not served): resource, size and file helpers.
package com.pspdfkit.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getString(Context context, int resId, View view) {
        return context.getString(resId);
    }

    public static String loadString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Keeps the dialog's own size: the stand-in applies no SDK dialog metrics. */
    public static void adjustDialogSize(AlertDialog dialog, int minWidthDp, float widthFraction) {
    }

    /** Form field flags are stored as given. */
    public static int toNativeFlags(int flags) {
        return flags;
    }

    /** Path of a new empty file in the cache directory with the given extension, or null. */
    public static String createTempFilePath(Context context, String extension) {
        try {
            return File.createTempFile("pspdfkit", "." + extension, context.getCacheDir()).getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
