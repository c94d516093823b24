/*
 * Exposes TranslationsRepositoryImpl as the TranslationsRepository interface by returning the same
 * instance.
 */
package com.calrizo.calrizo.translations;

public class TranslationsRepositoryModule {
    TranslationsRepository provideTranslationsRepository(TranslationsRepositoryImpl repository) {
        return repository;
    }
}
