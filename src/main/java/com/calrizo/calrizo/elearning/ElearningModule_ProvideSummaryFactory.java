package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepositoryImpl;

import e.a.d_2;

import f.a.a;

/**
 * Each get() takes a ProgressRepositoryImpl from its provider and returns that same instance as a
 * ProgressRepository.
 */
public final class ElearningModule_ProvideSummaryFactory implements a<ProgressRepository> {
  private final ElearningModule module;

  private final a<ProgressRepositoryImpl> summaryProvider;

  public ElearningModule_ProvideSummaryFactory(
      ElearningModule module, a<ProgressRepositoryImpl> summaryProvider) {
    this.module = module;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public ProgressRepository get() {
    return provideSummary(module, summaryProvider.get());
  }

  public static ElearningModule_ProvideSummaryFactory create(
      ElearningModule module, a<ProgressRepositoryImpl> summaryProvider) {
    return new ElearningModule_ProvideSummaryFactory(module, summaryProvider);
  }

  public static ProgressRepository provideSummary(
      ElearningModule instance, ProgressRepositoryImpl summary) {
    // The result of the binding call is unused; the argument is returned as it is.
    instance.bindSummary(summary);
    d_2.d(summary);
    return summary;
  }
}
