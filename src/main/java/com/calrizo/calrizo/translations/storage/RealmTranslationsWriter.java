/*
 * Persists a single translations model in a transaction on the default Realm, reached through
 * execute so callers see it only as a TranslationsModelWriter.
 */
package com.calrizo.calrizo.translations.storage;

import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;

import io.realm.Realm;

/**
 * Writes one translations model per call, with its own instance from Realm.getDefaultInstance().
 */
public class RealmTranslationsWriter implements TranslationsModelWriter {
    RealmTranslationsWriter() {
    }

    private void writeToRealm(TranslationsModelDb translations) {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            // insertOrUpdate is used rather than a plain insert, so a model whose object is
            // already stored is written over instead of added again.
            realm.insertOrUpdate(translations);
            realm.commitTransaction();
        } catch (Throwable e) {
            try {
                // After closing, the original error propagates, and a close failure is added to it
                // as suppressed so the cause is not lost.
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
    public Void execute(TranslationsModelDb request) throws Throwable {
        this.writeToRealm(request);
        // Void has no instances, so null is the only value execute can return.
        return null;
    }
}
