package com.calrizo.calrizo.translations.lookup;

import com.calrizo.calrizo.translations.storage.TranslationsModelWriter;

import f.a.a;

public final class TranslationLookupImpl_Factory implements a {
  /**
   * Builds a new lookup around the given writer on every call.
   */
  public static TranslationLookupImpl newInstance(TranslationsModelWriter writer) {
    return new TranslationLookupImpl(writer);
  }
}
