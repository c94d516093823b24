/*
 * Reads and writes a module's ElearningMetricsDb row in Realm, exposing the read as an Observable.
 */
package com.calrizo.calrizo.domain.repositories.elearning.local;

import com.calrizo.calrizo.data.query.ElearningMetricsQueries;
import com.calrizo.calrizo.data.realmmodels.elearningmodels.ElearningMetricsDb;

import io.reactivex.Observable;
import io.realm.Realm;

/**
 * E-learning metrics kept in Realm: the stored row of a module (none when nothing was saved yet).
 */
public class LocalMetricsCache {

    public Observable<ElearningMetricsDb> observeCached(int moduleId) {
        // defer runs the query on each subscription rather than when observeCached is called, so a
        // subscriber sees the row as stored at that moment; with no row the Observable completes
        // without emitting.
        return Observable.defer(() -> {
            ElearningMetricsDb cached = ElearningMetricsQueries.getMetricsByModuleId(moduleId);
            return cached != null ? Observable.just(cached) : Observable.<ElearningMetricsDb>empty();
        });
    }

    public void save(ElearningMetricsDb metrics) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // insertOrUpdate replaces a stored row with the same primary key.
            realm.insertOrUpdate(metrics);
            realm.commitTransaction();
        }
    }
}
