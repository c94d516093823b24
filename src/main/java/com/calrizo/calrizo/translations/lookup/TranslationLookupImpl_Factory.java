/*
 * Creates a TranslationLookupImpl with the given writer, reaching its package-private constructor
 * from public code.
 */
package com.calrizo.calrizo.translations.lookup;

import com.calrizo.calrizo.translations.storage.TranslationsModelWriter;

public final class TranslationLookupImpl_Factory {
  public static TranslationLookupImpl newInstance(TranslationsModelWriter writer) {
    return new TranslationLookupImpl(writer);
  }
}
