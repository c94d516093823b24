package com.calrizo.calrizo.translations.lookup;

import e.a.d_2;

import f.a.a;

public final class TranslationLookupModule_ProvideTranslationLookupFactory implements a {
  public static TranslationLookup provideTranslationLookup(TranslationLookupModule instance,
      TranslationLookupImpl l) {
    // Returns the argument itself, not the module's result.
    instance.provideTranslationLookup(l);
    d_2.d(l);
    return l;
  }
}
