/*
 * Builds a TranslationsRepositoryImpl from its service and lookup, letting public code reach its
 * package-private constructor.
 */
package com.calrizo.calrizo.translations;

import com.calrizo.calrizo.g.g.translations.TranslationsService;
import com.calrizo.calrizo.translations.lookup.TranslationLookup;

public final class TranslationsRepositoryImpl_Factory {
  public static TranslationsRepositoryImpl newInstance(TranslationsService api,
      TranslationLookup store) {
    return new TranslationsRepositoryImpl(api, store);
  }
}
