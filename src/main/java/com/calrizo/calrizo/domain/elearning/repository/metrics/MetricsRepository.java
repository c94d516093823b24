/*
 * Merges the local and remote sources into one stream: the stored metrics first if there are any,
 * then the server's, which is saved; each value is mapped to the view model.
 */
package com.calrizo.calrizo.domain.elearning.repository.metrics;

import com.calrizo.calrizo.data.query.ElearningMetricsQueries;
import com.calrizo.calrizo.data.realmmodels.elearningmodels.ElearningMetricsDb;
import com.calrizo.calrizo.domain.repositories.elearning.local.LocalMetricsCache;
import com.calrizo.calrizo.domain.repositories.elearning.remote.MetricsStore;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

import io.reactivex.Observable;

/**
 * E-learning metrics of one section: the stored row first, then the server's, which is stored.
 */
public class MetricsRepository {

    private final MetricsStore metricsStore;
    private final LocalMetricsCache localCache;

    public MetricsRepository(MetricsStore metricsStore, LocalMetricsCache localCache) {
        this.metricsStore = metricsStore;
        this.localCache = localCache;
    }

    public Observable<ElearningMetrics> getSectionMetrics(int sectionId) {
        // Deferred so the local query runs on each subscription, not when the stream is built;
        // with no row it is empty and only the server value arrives.
        Observable<ElearningMetricsDb> cached = Observable.defer(() -> {
            ElearningMetricsDb db = ElearningMetricsQueries.getMetricsBySectionId(sectionId);
            return db != null ? Observable.just(db) : Observable.<ElearningMetricsDb>empty();
        });
        // concat subscribes to the server call only after the cached part completes, so any stored
        // value always comes first.
        return Observable.concat(cached, metricsStore.fetchSectionMetrics(sectionId)
                        .map(ElearningMetricsDb::new)
                        .doOnNext(localCache::save))
                .map(db -> new ElearningMetrics(db.isCompleted(), db.isSuccess(), db.getTotalTime(), db.getRawScore()));
    }
}
