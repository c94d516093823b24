/*
 * Builds a read-only table, once at class initialisation, mapping each app theme style id to the
 * ThemeSet that bundles that theme's related resources. ThemeHelper.findThemeSet looks the saved
 * style id up here, and an id absent from the table makes ThemeHelper use its defaults. The table
 * has fourteen entries, one per letter from A to N. Each entry is built on the same pattern from
 * resources sharing that letter suffix.
 */
package com.calrizo.calrizo.theme;

import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class ThemeRegistry {

    /**
     * Keys are style resource ids. The map is filled only in the static block below and then
     * wrapped as unmodifiable, so it does not change after class initialisation.
     */
    static final Map<Integer, ThemeSet> themeSets;

    static {
        // The entries go into a local HashMap first, and themeSets is assigned only once that map
        // is complete, so readers never see a partial table.
        Map<Integer, ThemeSet> registry = new HashMap<>();
        // Each entry passes its key again as the first ThemeSet argument. It is followed by that
        // letter's primary colour and its PDF, launcher, dialog and transparent-activity styles.
        // Adding a theme means one more put with a new key and the matching resources.
        registry.put(
                R.style.AppThemeA,
                new ThemeSet(
                        R.style.AppThemeA,
                        R.color.colorPrimaryA,
                        R.style.PdfThemeA,
                        R.style.MyLauncherA,
                        R.style.ThemeDialogA,
                        R.style.TransparentActivityThemeA
                )
        );
        registry.put(
                R.style.AppThemeB,
                new ThemeSet(
                        R.style.AppThemeB,
                        R.color.colorPrimaryB,
                        R.style.PdfThemeB,
                        R.style.MyLauncherB,
                        R.style.ThemeDialogB,
                        R.style.TransparentActivityThemeB
                )
        );
        registry.put(
                R.style.AppThemeC,
                new ThemeSet(
                        R.style.AppThemeC,
                        R.color.colorPrimaryC,
                        R.style.PdfThemeC,
                        R.style.MyLauncherC,
                        R.style.ThemeDialogC,
                        R.style.TransparentActivityThemeC
                )
        );
        registry.put(
                R.style.AppThemeD,
                new ThemeSet(
                        R.style.AppThemeD,
                        R.color.colorPrimaryD,
                        R.style.PdfThemeD,
                        R.style.MyLauncherD,
                        R.style.ThemeDialogD,
                        R.style.TransparentActivityThemeD
                )
        );
        registry.put(
                R.style.AppThemeE,
                new ThemeSet(
                        R.style.AppThemeE,
                        R.color.colorPrimaryE,
                        R.style.PdfThemeE,
                        R.style.MyLauncherE,
                        R.style.ThemeDialogE,
                        R.style.TransparentActivityThemeE
                )
        );
        registry.put(
                R.style.AppThemeF,
                new ThemeSet(
                        R.style.AppThemeF,
                        R.color.colorPrimaryF,
                        R.style.PdfThemeF,
                        R.style.MyLauncherF,
                        R.style.ThemeDialogF,
                        R.style.TransparentActivityThemeF
                )
        );
        registry.put(
                R.style.AppThemeG,
                new ThemeSet(
                        R.style.AppThemeG,
                        R.color.colorPrimaryG,
                        R.style.PdfThemeG,
                        R.style.MyLauncherG,
                        R.style.ThemeDialogG,
                        R.style.TransparentActivityThemeG
                )
        );
        registry.put(
                R.style.AppThemeH,
                new ThemeSet(
                        R.style.AppThemeH,
                        R.color.colorPrimaryH,
                        R.style.PdfThemeH,
                        R.style.MyLauncherH,
                        R.style.ThemeDialogH,
                        R.style.TransparentActivityThemeH
                )
        );
        registry.put(
                R.style.AppThemeI,
                new ThemeSet(
                        R.style.AppThemeI,
                        R.color.colorPrimaryI,
                        R.style.PdfThemeI,
                        R.style.MyLauncherI,
                        R.style.ThemeDialogI,
                        R.style.TransparentActivityThemeI
                )
        );
        registry.put(
                R.style.AppThemeJ,
                new ThemeSet(
                        R.style.AppThemeJ,
                        R.color.colorPrimaryJ,
                        R.style.PdfThemeJ,
                        R.style.MyLauncherJ,
                        R.style.ThemeDialogJ,
                        R.style.TransparentActivityThemeJ
                )
        );
        // L is registered before K, and the order does not matter because lookups go by key.
        // Putting a key that is already present would replace the earlier entry.
        registry.put(
                R.style.AppThemeL,
                new ThemeSet(
                        R.style.AppThemeL,
                        R.color.colorPrimaryL,
                        R.style.PdfThemeL,
                        R.style.MyLauncherL,
                        R.style.ThemeDialogL,
                        R.style.TransparentActivityThemeL
                )
        );
        registry.put(
                R.style.AppThemeK,
                new ThemeSet(
                        R.style.AppThemeK,
                        R.color.colorPrimaryK,
                        R.style.PdfThemeK,
                        R.style.MyLauncherK,
                        R.style.ThemeDialogK,
                        R.style.TransparentActivityThemeK
                )
        );
        registry.put(
                R.style.AppThemeM,
                new ThemeSet(
                        R.style.AppThemeM,
                        R.color.colorPrimaryM,
                        R.style.PdfThemeM,
                        R.style.MyLauncherM,
                        R.style.ThemeDialogM,
                        R.style.TransparentActivityThemeM
                )
        );
        registry.put(
                R.style.AppThemeN,
                new ThemeSet(
                        R.style.AppThemeN,
                        R.color.colorPrimaryN,
                        R.style.PdfThemeN,
                        R.style.MyLauncherN,
                        R.style.ThemeDialogN,
                        R.style.TransparentActivityThemeN
                )
        );
        // The wrapper makes put or remove on themeSets throw UnsupportedOperationException. The
        // only other reference to the HashMap is the local variable, which goes out of scope here.
        themeSets = Collections.unmodifiableMap(registry);
    }
}
