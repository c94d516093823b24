/*
 * Exposes ProgressSourceImpl as ProgressSource. Each get() call pulls an implementation from the
 * provider and routes it through provideProgress, which hands it to the module's bindProgress,
 * checks it is not null and returns that same instance. create builds the factory from a module
 * and a provider.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSource;
import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSourceImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElearningModule_ProvideProgressFactory implements Factory<ProgressSource> {
  private final ElearningModule module;

  private final Provider<ProgressSourceImpl> progressProvider;

  public ElearningModule_ProvideProgressFactory(
      ElearningModule module, Provider<ProgressSourceImpl> progressProvider) {
    this.module = module;
    this.progressProvider = progressProvider;
  }

  @Override
  public ProgressSource get() {
    return provideProgress(module, progressProvider.get());
  }

  public static ElearningModule_ProvideProgressFactory create(
      ElearningModule module, Provider<ProgressSourceImpl> progressProvider) {
    return new ElearningModule_ProvideProgressFactory(module, progressProvider);
  }

  /**
   * The value bindProgress returns is not used; the method returns its own argument once the null
   * check has passed, and throws if it is null.
   */
  public static ProgressSource provideProgress(
      ElearningModule instance, ProgressSourceImpl progressStore) {
    instance.bindProgress(progressStore);
    Preconditions.checkNotNullFromProvides(progressStore);
    return progressStore;
  }
}
