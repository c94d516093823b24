/*
 * Stored translations for one language, keyed by language so there is one record per language. The
 * constructor turns the response's key-to-text map into a list of key and value entries, in the
 * map's iteration order.
 */
package com.calrizo.calrizo.data.realmmodels.translationsmodels;

import com.calrizo.calrizo.network.models.translations.TranslationsResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class TranslationsModelDb extends RealmObject {
  @PrimaryKey
  private String language;
  private RealmList<TranslationValuesModelDb> valuesModelDbs;

    public TranslationsModelDb() {
    }

    public String getLanguage() {
        return language;
    }

    public RealmList<TranslationValuesModelDb> getValuesModelDbs() {
        return valuesModelDbs;
    }

    public TranslationsModelDb(TranslationsResponse translationsResponse) {
        this.language = translationsResponse.getLanguage();
        this.valuesModelDbs = new RealmList<>();
        // Each map entry becomes one list item, so a map of 3 keys gives 3 entries; an empty map
        // gives an empty list.
        for(Map.Entry<String, String> entry : translationsResponse.getTranslationKeys().entrySet()) {
            try {
                String key = entry.getKey();
                String value = entry.getValue();
                valuesModelDbs.add(new TranslationValuesModelDb(key, value));
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
        }
    }

}
