/*
 * Resolves style and colour resources for the current app theme. The theme getters ask
 * findThemeSet for the ThemeSet whose key is stored as a string in the private ThemeResources
 * preferences. When nothing is stored or the key is not in ThemeRegistry, they fall back to fixed
 * default resources. clearSavedTheme removes the stored key, so later calls return the defaults.
 * getPrimaryColor instead reads colorPrimary from the context's current theme.
 */
package com.calrizo.calrizo.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.calrizo.raumgestalter.R;

public class ThemeHelper {

    public static int getDialogTheme(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return themeSet.getDialogTheme();
        }
        return R.style.Theme_Dialog;
    }

    public static int getLauncherTheme(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return themeSet.getLauncherTheme();
        }
        return R.style.MyLauncherMain;
    }

    public static int getPdfTheme(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return themeSet.getPdfTheme();
        }
        return R.style.PdfTheme;
    }

    public static int getDefaultTheme(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return themeSet.getDefaultTheme();
        }
        return R.style.DefaultAppTheme;
    }

    public static int getTransparentTheme(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return themeSet.getTransparentTheme();
        }
        return R.style.TransparentActivityTheme;
    }

    /**
     * Chooses between the transparent and default themes with one flag, using the same fallbacks
     * as getTransparentTheme and getDefaultTheme.
     */
    public static int getActivityTheme(Context context, boolean transparent) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return transparent ? themeSet.getTransparentTheme() : themeSet.getDefaultTheme();
        } else {
            return transparent ? R.style.TransparentActivityTheme : R.style.DefaultAppTheme;
        }
    }

    /**
     * The saved theme's tint colour, or the app's primary colour when no usable theme is saved.
     */
    public static int getTintColor(Context context) {
        ThemeSet themeSet = findThemeSet(context);
        if (themeSet != null) {
            return ContextCompat.getColor(context, themeSet.getTintColor());
        }
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * The stored value must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise and nothing catches it here. A stored number missing from
     * the registry is treated like no saved theme.
     */
    private static ThemeSet findThemeSet(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "ThemeResources",
                Context.MODE_PRIVATE);
        String foundTheme = sharedPreferences.getString("theme_resource", null);
        // check whether exists an application theme saved in SharedPreferences
        if (foundTheme != null) {
            Integer appThemeRes = Integer.parseInt(foundTheme);
            if (ThemeRegistry.themeSets.containsKey(appThemeRes)) {
                return ThemeRegistry.themeSets.get(appThemeRes);
            }
        }
        return null;
    }

    public static int getPrimaryColor(Context context) {
        int col_id;
        // The platform colorPrimary attribute exists only from API 21. Older devices look up the
        // app's own colorPrimary attribute by name in this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            col_id = android.R.attr.colorPrimary;
        } else {
            col_id = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so for a plain colour the data field holds the colour
        // value rather than a resource id.
        context.getTheme().resolveAttribute(col_id, typedValue, true);
        return typedValue.data;
    }

    public static void clearSavedTheme(Activity activity, String packageName) {
        SharedPreferences settings = activity.getSharedPreferences(
                "ThemeResources",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // SharedPreferences treats putting null as removing the key, so findThemeSet sees no saved
        // theme afterwards.
        editor.putString("theme_resource", null);
        editor.apply();
    }
}
