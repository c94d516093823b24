/*
 * Exposes RealmTranslationsWriter as the TranslationsModelWriter interface by returning the same
 * instance.
 */
package com.calrizo.calrizo.translations.storage;

public class TranslationsWriterModule {
    TranslationsModelWriter provideTranslationsWriter(RealmTranslationsWriter r) {
        return r;
    }
}
