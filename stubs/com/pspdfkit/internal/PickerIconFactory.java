// Stand-in for the PSPDFKit SDK (commercial, not served): icon of the annotation style picker.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class PickerIconFactory {
    private PickerIconFactory() {
    }

    public static Drawable createIcon(Context context, int iconColor, int color) {
        return DrawableTinter.tint(context, iconColor, color);
    }
}
