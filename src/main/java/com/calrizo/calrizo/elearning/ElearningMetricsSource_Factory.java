/*
 * Supplies ElearningMetricsSourceImpl instances to Dagger through its Factory interface. It holds
 * one provider for the remote store and one for the local cache. Each get() call pulls a value
 * from both providers and passes them to newInstance, so every call builds a new source. create
 * wraps the providers it is given, and newInstance builds a source straight from dependencies that
 * are already resolved.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.local.LocalMetricsCache;
import com.calrizo.calrizo.domain.repositories.elearning.remote.MetricsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElearningMetricsSource_Factory implements Factory<ElearningMetricsSourceImpl> {
  private final Provider<MetricsStore> metricsStoreProvider;

  private final Provider<LocalMetricsCache> localCacheProvider;

  public ElearningMetricsSource_Factory(
      Provider<MetricsStore> metricsStoreProvider, Provider<LocalMetricsCache> localCacheProvider) {
    this.metricsStoreProvider = metricsStoreProvider;
    this.localCacheProvider = localCacheProvider;
  }

  @Override
  public ElearningMetricsSourceImpl get() {
    return newInstance(metricsStoreProvider.get(), localCacheProvider.get());
  }

  public static ElearningMetricsSource_Factory create(
      Provider<MetricsStore> metricsStoreProvider, Provider<LocalMetricsCache> localCacheProvider) {
    return new ElearningMetricsSource_Factory(metricsStoreProvider, localCacheProvider);
  }

  public static ElearningMetricsSourceImpl newInstance(
      MetricsStore metricsStore, LocalMetricsCache localCache) {
    return new ElearningMetricsSourceImpl(metricsStore, localCache);
  }
}
