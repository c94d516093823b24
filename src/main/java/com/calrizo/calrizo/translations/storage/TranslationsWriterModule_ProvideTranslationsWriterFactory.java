package com.calrizo.calrizo.translations.storage;

import e.a.d_2;

import f.a.a;

public final class TranslationsWriterModule_ProvideTranslationsWriterFactory implements a {
  public static TranslationsModelWriter provideTranslationsWriter(TranslationsWriterModule instance,
      RealmTranslationsWriter r) {
    // The module result is ignored, and the argument is returned unchanged.
    instance.provideTranslationsWriter(r);
    d_2.d(r);
    return r;
  }
}
