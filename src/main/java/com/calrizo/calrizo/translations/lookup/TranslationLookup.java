/*
 * Storage contract for translations: save one model, remove all of them, and resolve a key for a
 * language.
 */
package com.calrizo.calrizo.translations.lookup;

import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;

public interface TranslationLookup {
    void saveTranslation(TranslationsModelDb model) throws Throwable;

    void clearTranslations();

    String lookupTranslation(String key, String language);
}
