package com.calrizo.calrizo.translations.storage;

import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;

import io.realm.z;

/**
 * Writes one translations model per call, with its own instance from z.I0().
 */
public class RealmTranslationsWriter implements TranslationsModelWriter {
    RealmTranslationsWriter() {
    }

    /**
     * The instance is closed exactly once on each path. A return added inside the try would skip
     * the close at the end.
     */
    private void writeToRealm(TranslationsModelDb translations) {
        z realm = z.I0();

        try {
            realm.a();
            realm.O0(translations);
            realm.A();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                if(realm != null) {
                    try {
                        realm.close();
                    } catch (Throwable e1) {
                        // A failure while closing is attached to the original error, which is
                        // still the one thrown.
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
    public Void write(TranslationsModelDb request) throws Throwable {
        this.writeToRealm(request);
        // Void allows no value other than null.
        return null;
    }
}
