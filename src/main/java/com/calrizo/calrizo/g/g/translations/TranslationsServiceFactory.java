/*
 * Dagger factory that makes a new TranslationsServiceImpl on each get(); unlike
 * TenantRepositoryFactory, it sets no inherited dependencies.
 */
package com.calrizo.calrizo.g.g.translations;

public final class TranslationsServiceFactory implements dagger.internal.Factory<TranslationsServiceImpl> {
  @Override
  public TranslationsServiceImpl get() {
    return new TranslationsServiceImpl();
  }

  public static TranslationsServiceImpl newTranslationsServiceImpl() {
    return new TranslationsServiceImpl();
  }
}
