package com.calrizo.calrizo.elearning;

import e.a.d_2;

import f.a.a;

public final class ElearningModule_ProvideMetricsFactory
    implements a<ElearningMetricsSource> {
  private final ElearningModule module;

  private final a<ElearningMetricsSourceImpl> sourceProvider;

  public ElearningModule_ProvideMetricsFactory(
      ElearningModule module, a<ElearningMetricsSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ElearningMetricsSource get() {
    return provideMetrics(module, sourceProvider.get());
  }

  public static ElearningModule_ProvideMetricsFactory create(
      ElearningModule module, a<ElearningMetricsSourceImpl> sourceProvider) {
    return new ElearningModule_ProvideMetricsFactory(module, sourceProvider);
  }

  /**
   * Takes an Object and casts it, so a value that is not an ElearningMetricsSourceImpl throws
   * ClassCastException here.
   */
  public static ElearningMetricsSource provideMetrics(
      ElearningModule instance, Object metricsSource) {
    ElearningMetricsSourceImpl source = (ElearningMetricsSourceImpl) metricsSource;
    // The bind result is ignored; the cast instance itself is returned.
    instance.bindMetrics(source);
    d_2.d(source);
    return source;
  }
}
