/*
 * Maps a locale tag to the matching language-menu layout or list position. Only "en-GB", "de-DE"
 * and "fr-FR" are recognised; any other tag, null included, falls back to the English entry.
 */
package com.calrizo.calrizo.util;

import com.calrizo.raumgestalter.R;

import timber.log.Timber;

public class LanguageUtils {

    public static int getLanguageLayout(String lang) {
        if("en-GB".equals(lang)) {
            return R.layout.menu_language_uk;
        } else if("de-DE".equals(lang)) {
            return R.layout.menu_language_ger;
        } else if("fr-FR".equals(lang)) {
            return R.layout.menu_language_fr;
        } else {
            return R.layout.menu_language_uk;
        }
    }

    /**
     * Indices 0, 1 and 2 follow the order en-GB, de-DE, fr-FR, and an unknown tag gives 0.
     */
    public static int getLanguageIndex(String lang) {
        try {
            if ("en-GB".equals(lang)) {
                return 0;
            } else if ("de-DE".equals(lang)) {
                return 1;
            } else if ("fr-FR".equals(lang)) {
                return 2;
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
        return 0;
    }
}
