package com.calrizo.calrizo.translations;

import e.a.d_2;

import f.a.a;

public final class TranslationsRepositoryModule_ProvideTranslationsRepositoryFactory implements a {
  /**
   * Returns the argument itself; the module's return value is discarded.
   */
  public static TranslationsRepository provideTranslationsRepository(
      TranslationsRepositoryModule instance, TranslationsRepositoryImpl repository) {
    instance.provideTranslationsRepository(repository);
    d_2.d(repository);
    return repository;
  }
}
