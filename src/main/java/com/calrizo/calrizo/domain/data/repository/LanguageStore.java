/*
 * Thin read-through to AppSettings that holds no cached copy, so each get call asks the settings
 * for the current language again.
 */
package com.calrizo.calrizo.domain.data.repository;

import com.calrizo.calrizo.data.settings.AppSettings;

/**
 * Reads the language tag the app runs in (e.g. "de-DE"), as stored in the app settings.
 */
public class LanguageStore {

    private final AppSettings settings;

    public LanguageStore(AppSettings settings) {
        this.settings = settings;
    }

    /**
     * The argument is unused; callers pass null.
     */
    public String get(Void unused) {
        return settings.getLanguage();
    }
}
