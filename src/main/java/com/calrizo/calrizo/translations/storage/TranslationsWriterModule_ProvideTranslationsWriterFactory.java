/*
 * Routes the writer through the module's binding method and checks that it is non-null, throwing
 * at provision time if not, before returning it.
 */
package com.calrizo.calrizo.translations.storage;

import dagger.internal.Preconditions;

public final class TranslationsWriterModule_ProvideTranslationsWriterFactory {
  public static TranslationsModelWriter provideTranslationsWriter(TranslationsWriterModule instance,
      RealmTranslationsWriter r) {
    instance.provideTranslationsWriter(r);
    Preconditions.checkNotNullFromProvides(r);
    return r;
  }
}
