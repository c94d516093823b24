/*
 * Resolves a module's shared root id by reading the stored ModuleSharedRootIdDb row first and
 * going to the server through the fetcher only when none exists; the fetcher stores the id, so
 * later calls are answered locally.
 */
package com.calrizo.calrizo.domain.interactor.files.site;

import com.calrizo.calrizo.data.realmmodels.ModuleSharedRootIdDb;

import io.realm.Realm;

/**
 * The stored shared root id of the module, fetched (and stored) through SiteNodeFetcher when none
 * is stored yet.
 */
public class SiteNodeIdProviderImpl implements SiteNodeIdProvider {
    private final SiteNodeFetcher fetcher;

    public SiteNodeIdProviderImpl(SiteNodeFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public String execute(Integer moduleId) throws Throwable {
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleSharedRootIdDb stored = realm.where(ModuleSharedRootIdDb.class)
                    .equalTo("moduleId", moduleId)
                    .findFirst();
            if (stored != null) {
                return stored.getRootId();
            }
        }
        // The Realm is already closed here, so no instance stays open during the network fetch.
        return fetcher.execute(moduleId).getNodeId();
    }
}
