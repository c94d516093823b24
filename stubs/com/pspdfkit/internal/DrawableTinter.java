// Stand-in for the PSPDFKit SDK (commercial, not served): the colour swatch icon of the style item.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** A round swatch filled with the given colour and outlined with the icon colour. */
    public static Drawable tint(Context context, int iconColor, int color) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke(ContextUtils.dpToPx(context, 2), iconColor);
        int size = ContextUtils.dpToPx(context, 24);
        swatch.setSize(size, size);
        return swatch;
    }
}
