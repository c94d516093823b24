/*
 * Saves translations through a TranslationsModelWriter, clears them directly in the default Realm,
 * and resolves keys by querying the stored model for a language. When no model or matching entry
 * exists, lookupTranslation falls back to returning the key itself.
 */
package com.calrizo.calrizo.translations.lookup;

import com.google.android.gms.common.util.CollectionUtils;
import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationValuesModelDb;
import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;
import com.calrizo.calrizo.data.query.TranslationsQueries;
import com.calrizo.calrizo.translations.storage.TranslationsModelWriter;

import io.realm.Realm;

import java.util.Iterator;

public class TranslationLookupImpl implements TranslationLookup {
    private final TranslationsModelWriter writer;

    TranslationLookupImpl(TranslationsModelWriter writer) {
        this.writer = writer;
    }

    @Override
    public void saveTranslation(TranslationsModelDb model) throws Throwable {
        this.writer.execute(model);
    }

    @Override
    public void clearTranslations() {
        // Each call opens its own Realm instance and closes it on both the success path and the
        // failure path.
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            // Removes every stored TranslationsModelDb object inside a single transaction.
            realm.delete(TranslationsModelDb.class);
            realm.commitTransaction();
        } catch (Throwable e) {
            // The original error is rethrown after closing, and a failure while closing is
            // attached to it as suppressed instead of replacing it.
            try {
                throw e;
            } finally {
                if(realm != null) {
                    try {
                        realm.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }

            }
        }

        if(realm != null) {
            realm.close();
        }

    }

    @Override
    public String lookupTranslation(String key, String language) {
        // The query runs on every call, so translating many keys repeats it once per key.
        TranslationsModelDb translationsModel = TranslationsQueries.getTranslations(language);
        String value = key;
        if (translationsModel != null && !CollectionUtils.isEmpty(translationsModel.getValuesModelDbs())) {
            Iterator iterator = translationsModel.getValuesModelDbs().iterator();

            while(iterator.hasNext()) {
                TranslationValuesModelDb translation = (TranslationValuesModelDb)iterator.next();
                // A linear scan in which the first entry with an equal key wins; for example, with
                // key "A" and no such entry, value stays "A".
                if (translation.getKey().equals(key)) {
                    value = translation.getValue();
                    break;
                }
            }
        }

        return value;
    }
}
