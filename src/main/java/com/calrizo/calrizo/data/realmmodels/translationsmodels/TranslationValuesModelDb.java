/*
 * Stored key and value pair for one translation entry, listed under a language record.
 */
package com.calrizo.calrizo.data.realmmodels.translationsmodels;

import io.realm.RealmObject;

public class TranslationValuesModelDb extends RealmObject {
  private String key;
  private String value;

    public TranslationValuesModelDb() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Package-private; TranslationsModelDb builds these from a response map.
     */
    TranslationValuesModelDb(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
