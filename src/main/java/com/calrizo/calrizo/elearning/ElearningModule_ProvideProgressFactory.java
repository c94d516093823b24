package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSource;
import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSourceImpl;

import e.a.d_2;

import f.a.a;

/**
 * Each get() takes a ProgressSourceImpl from its provider and returns that same instance as a
 * ProgressSource.
 */
public final class ElearningModule_ProvideProgressFactory implements a<ProgressSource> {
  private final ElearningModule module;

  private final a<ProgressSourceImpl> progressProvider;

  public ElearningModule_ProvideProgressFactory(
      ElearningModule module, a<ProgressSourceImpl> progressProvider) {
    this.module = module;
    this.progressProvider = progressProvider;
  }

  @Override
  public ProgressSource get() {
    return provideProgress(module, progressProvider.get());
  }

  public static ElearningModule_ProvideProgressFactory create(
      ElearningModule module, a<ProgressSourceImpl> progressProvider) {
    return new ElearningModule_ProvideProgressFactory(module, progressProvider);
  }

  public static ProgressSource provideProgress(
      ElearningModule instance, ProgressSourceImpl progressStore) {
    // The result of the binding call is unused; the argument is returned as it is.
    instance.bindProgress(progressStore);
    d_2.d(progressStore);
    return progressStore;
  }
}
