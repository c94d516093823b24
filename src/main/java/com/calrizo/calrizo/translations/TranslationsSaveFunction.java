/*
 * Adapts saveTranslations to an RxJava Function so the sync stream can store each downloaded list
 * and pass it on.
 */
package com.calrizo.calrizo.translations;

import io.reactivex.functions.Function;

import java.util.List;

public final class TranslationsSaveFunction implements Function {
    public final TranslationsRepositoryImpl repository;

    public TranslationsSaveFunction(TranslationsRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object items) {
        // The cast assumes the upstream emits a List; anything else throws ClassCastException
        // inside the stream.
        return this.repository.saveTranslations((List)items);
    }
}
