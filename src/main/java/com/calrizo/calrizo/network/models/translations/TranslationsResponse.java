/*
 * Gson data holder for one language's texts; Gson builds the map from the translation_keys object.
 */
package com.calrizo.calrizo.network.models.translations;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The tenant's translated texts for one language (e.g. "de-DE"), as key to text.
 */
public class TranslationsResponse {

    @SerializedName("language")
    private String language;

    /**
     * Null when the key is missing, so callers must check it before any lookup.
     */
    @SerializedName("translation_keys")
    private Map<String, String> translationKeys;

    public String getLanguage() {
        return language;
    }

    public Map<String, String> getTranslationKeys() {
        return translationKeys;
    }
}
