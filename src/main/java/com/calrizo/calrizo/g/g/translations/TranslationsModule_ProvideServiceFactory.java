/*
 * Dagger factory that takes a TranslationsServiceImpl from its provider, passes it through the
 * module and returns it as the TranslationsService.
 */
package com.calrizo.calrizo.g.g.translations;

public final class TranslationsModule_ProvideServiceFactory implements dagger.internal.Factory<TranslationsService> {
  private final TranslationsModule module;

  private final javax.inject.Provider<TranslationsServiceImpl> implProvider;

  public TranslationsModule_ProvideServiceFactory(TranslationsModule module, javax.inject.Provider<TranslationsServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TranslationsService get() {
    return provideService(module, implProvider.get());
  }

  public static TranslationsService provideService(TranslationsModule module, TranslationsServiceImpl impl) {
    // The module's return value is not kept; impl is checked for null and returned, and it is the
    // same object, since provide returns its argument.
    module.provide(impl);
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
