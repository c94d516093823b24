/*
 * Exposes ProgressRepositoryImpl as ProgressRepository. Each get() call pulls an implementation
 * from the provider and routes it through provideSummary, which hands it to the module's
 * bindSummary, checks it is not null and returns that same instance. create builds the factory
 * from a module and a provider.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepositoryImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElearningModule_ProvideSummaryFactory implements Factory<ProgressRepository> {
  private final ElearningModule module;

  private final Provider<ProgressRepositoryImpl> summaryProvider;

  public ElearningModule_ProvideSummaryFactory(
      ElearningModule module, Provider<ProgressRepositoryImpl> summaryProvider) {
    this.module = module;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public ProgressRepository get() {
    return provideSummary(module, summaryProvider.get());
  }

  public static ElearningModule_ProvideSummaryFactory create(
      ElearningModule module, Provider<ProgressRepositoryImpl> summaryProvider) {
    return new ElearningModule_ProvideSummaryFactory(module, summaryProvider);
  }

  /**
   * The value bindSummary returns is not used; the method returns its own argument once the null
   * check has passed, and throws if it is null.
   */
  public static ProgressRepository provideSummary(
      ElearningModule instance, ProgressRepositoryImpl summary) {
    instance.bindSummary(summary);
    Preconditions.checkNotNullFromProvides(summary);
    return summary;
  }
}
