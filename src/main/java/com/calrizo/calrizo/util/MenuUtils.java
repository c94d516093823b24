/*
 * Tints menu icons with a color resource, resolved through ContextCompat, using an SRC_ATOP
 * filter. It works on a single item or on every item of a menu in index order, and skips items
 * that have no icon.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

public class MenuUtils {

    public static void tintMenuItem(Context context, MenuItem item, int color) {
        final Drawable drawable = item.getIcon();
        if (drawable != null) {
            // mutate() gives this icon its own state, so the filter does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void tintMenu(Context context, Menu menu, int color) {
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            MenuUtils.tintMenuItem(context, item, color);
        }
    }

}
