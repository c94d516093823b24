/*
 * Passes the repository through the module's binding method, then applies Dagger's null check so
 * that a null repository fails at provision time rather than later.
 */
package com.calrizo.calrizo.translations;

import dagger.internal.Preconditions;

public final class TranslationsRepositoryModule_ProvideTranslationsRepositoryFactory {
  public static TranslationsRepository provideTranslationsRepository(
      TranslationsRepositoryModule instance, TranslationsRepositoryImpl repository) {
    instance.provideTranslationsRepository(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
