/*
 * Looks up one e-learning metrics row by module id or by section id in the default Realm, closing
 * the instance before returning. A match is returned as a detached copy so it stays readable after
 * the close; no match yields null.
 */
package com.calrizo.calrizo.data.query;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.ElearningMetricsDb;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ElearningMetricsQueries {

    public static ElearningMetricsDb getMetricsByModuleId(int moduleId) {
        
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ElearningMetricsDb> query = realm.where(ElearningMetricsDb.class);
            query.equalTo("moduleId", moduleId);
            final ElearningMetricsDb tableModelDb = query.findFirst();
            // When several rows share the module id, only the first one found is copied.
            return tableModelDb != null ? realm.copyFromRealm(tableModelDb) : null;
        }
        
    }

    public static ElearningMetricsDb getMetricsBySectionId(int sectionId) {
        
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ElearningMetricsDb> query = realm.where(ElearningMetricsDb.class);
            query.equalTo("sectionId", sectionId);
            final ElearningMetricsDb tableModelDb = query.findFirst();
            return tableModelDb != null ? realm.copyFromRealm(tableModelDb) : null;
        }

    }

}
