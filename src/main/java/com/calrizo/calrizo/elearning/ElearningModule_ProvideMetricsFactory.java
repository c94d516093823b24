/*
 * Exposes an ElearningMetricsSourceImpl as the ElearningMetricsSource interface. get() takes a
 * source from the provider and passes it, with the module, to provideMetrics. provideMetrics
 * passes it through bindMetrics, rejects null and returns it.
 */
package com.calrizo.calrizo.elearning;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElearningModule_ProvideMetricsFactory
    implements Factory<ElearningMetricsSource> {
  private final ElearningModule module;

  private final Provider<ElearningMetricsSourceImpl> sourceProvider;

  public ElearningModule_ProvideMetricsFactory(
      ElearningModule module, Provider<ElearningMetricsSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ElearningMetricsSource get() {
    return provideMetrics(module, sourceProvider.get());
  }

  public static ElearningModule_ProvideMetricsFactory create(
      ElearningModule module, Provider<ElearningMetricsSourceImpl> sourceProvider) {
    return new ElearningModule_ProvideMetricsFactory(module, sourceProvider);
  }

  /**
   * The parameter is typed Object and cast, so any argument other than an
   * ElearningMetricsSourceImpl throws ClassCastException; a null source passes the cast and is
   * then rejected by checkNotNullFromProvides.
   */
  public static ElearningMetricsSource provideMetrics(
      ElearningModule instance, Object metricsSource) {
    ElearningMetricsSourceImpl source = (ElearningMetricsSourceImpl) metricsSource;
    instance.bindMetrics(source);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
