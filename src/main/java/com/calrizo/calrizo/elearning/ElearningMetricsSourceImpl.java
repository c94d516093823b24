/*
 * Builds a module's e-learning metrics stream from two sources in turn: the local cache first,
 * then the remote store. Each remote result is wrapped as an ElearningMetricsDb and written to the
 * cache before it moves on. Both sources feed one stream of database models, and each model is
 * mapped to the view model ElearningMetrics.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.ElearningMetricsDb;
import com.calrizo.calrizo.domain.repositories.elearning.local.LocalMetricsCache;
import com.calrizo.calrizo.domain.repositories.elearning.remote.MetricsStore;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

import io.reactivex.Observable;

class ElearningMetricsSourceImpl implements ElearningMetricsSource {

  private final MetricsStore metricsStore;
  private final LocalMetricsCache localCache;

  ElearningMetricsSourceImpl(MetricsStore metricsStore, LocalMetricsCache localCache) {
    this.metricsStore = metricsStore;
    this.localCache = localCache;
  }

  /**
   * Observable.concat subscribes to the remote fetch only after the cached stream completes, so
   * subscribers see cached values before fresh ones.
   */
  @Override
  public Observable<ElearningMetrics> observeMetrics(int moduleId) {
    // Cached metrics first, then fresh ones, which are stored in the cache as they arrive
    Observable<ElearningMetricsDb> metricsObservable = Observable.concat(
        localCache.observeCached(moduleId),
        metricsStore.fetchMetrics(moduleId)
            .map(ElearningMetricsDb::new)
            .doOnNext(localCache::save)
    );
    // The view model carries four fields from the database model: completed, success, total time
    // and raw score.
    return metricsObservable.map(db -> new ElearningMetrics(db.isCompleted(), db.isSuccess(), db.getTotalTime(), db.getRawScore()));
  }

}
