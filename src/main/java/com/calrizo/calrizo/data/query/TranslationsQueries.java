/*
 * Returns a detached copy of the first translations row whose language starts with the given
 * value, or null when none does.
 */
package com.calrizo.calrizo.data.query;

import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TranslationsQueries {

    public static TranslationsModelDb getTranslations(String language) {

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.where(TranslationsModelDb.class).findAll();

            RealmQuery<TranslationsModelDb> query = realm.where(TranslationsModelDb.class);
            // This is a prefix match, so a short code such as "en" also matches longer language
            // values that begin with it.
            query.beginsWith("language", language);
            final TranslationsModelDb translationsModelDb = query.findFirst();
            return translationsModelDb != null ? realm.copyFromRealm(translationsModelDb) : null;
        }

    }

}
