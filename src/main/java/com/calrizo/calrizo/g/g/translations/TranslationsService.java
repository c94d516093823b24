/*
 * Loads the translation entries for one language as an RxJava Single.
 */
package com.calrizo.calrizo.g.g.translations;

import com.calrizo.calrizo.network.models.translations.TranslationsResponse;

import io.reactivex.Single;

import java.util.List;

public interface TranslationsService {
    Single<List<TranslationsResponse>> loadTranslations(String language);
}
