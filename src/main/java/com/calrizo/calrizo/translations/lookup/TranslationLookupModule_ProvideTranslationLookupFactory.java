/*
 * Runs the module's binding method, then checks that the lookup is non-null before returning it,
 * so a null fails immediately.
 */
package com.calrizo.calrizo.translations.lookup;

import dagger.internal.Preconditions;

public final class TranslationLookupModule_ProvideTranslationLookupFactory {
  public static TranslationLookup provideTranslationLookup(TranslationLookupModule instance,
      TranslationLookupImpl l) {
    instance.provideTranslationLookup(l);
    Preconditions.checkNotNullFromProvides(l);
    return l;
  }
}
