/*
 * Immutable bundle of six resource ids that selects one app theme's styles together; ThemeRegistry
 * builds it, and each getter hands back its id unchanged.
 */
package com.calrizo.calrizo.theme;

/**
 * The resources of one app theme: its style ids and its tint colour resource, in the order
 * ThemeRegistry passes them.
 */
class ThemeSet {
    private final int defaultTheme;
    private final int tintColor;
    private final int pdfTheme;
    private final int launcherTheme;
    private final int dialogTheme;
    private final int transparentTheme;

    /**
     * All six parameters are ints, so passing two of them in swapped order still compiles and
     * surfaces only as a wrong style at run time; keep the order of the declaration.
     */
    ThemeSet(int defaultTheme, int tintColor, int pdfTheme, int launcherTheme, int dialogTheme,
             int transparentTheme) {
        this.defaultTheme = defaultTheme;
        this.tintColor = tintColor;
        this.pdfTheme = pdfTheme;
        this.launcherTheme = launcherTheme;
        this.dialogTheme = dialogTheme;
        this.transparentTheme = transparentTheme;
    }

    int getDefaultTheme() {
        return defaultTheme;
    }

    int getTintColor() {
        return tintColor;
    }

    int getPdfTheme() {
        return pdfTheme;
    }

    int getLauncherTheme() {
        return launcherTheme;
    }

    int getDialogTheme() {
        return dialogTheme;
    }

    int getTransparentTheme() {
        return transparentTheme;
    }
}
