/*
 * Asks the server for a module's shared root node and records its node id in Realm under the
 * module id. The ModuleSharedRootIdDb row is created on first use and overwritten afterwards. The
 * network call comes first, so a failing call throws before anything is written.
 */
package com.calrizo.calrizo.domain.interactor.files.site;

import com.calrizo.calrizo.data.realmmodels.ModuleSharedRootIdDb;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.network.models.NodeResponse;

import io.realm.Realm;

/**
 * Fetches the module's shared root (GET modules/{m}/nodes/shared-root) and keeps its id, as the
 * other root fetchers do.
 */
public class SiteNodeFetcherImpl extends BaseRepository implements SiteNodeFetcher {
    private final FileApi api;

    public SiteNodeFetcherImpl(FileApi api) {
        this.api = api;
    }

    @Override
    public NodeResponse execute(Integer moduleId) throws Throwable {
        NodeResponse response = api.getNodeDetails(getToken(), moduleId);
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleSharedRootIdDb found = realm.where(ModuleSharedRootIdDb.class)
                    .equalTo("moduleId", moduleId)
                    .findFirst();
            // The lookup runs before the transaction opens; createObject takes moduleId as the
            // primary key, so it is reached only when no row exists, since Realm rejects a second
            // row with the same key.
            realm.beginTransaction();
            if (found == null) {
                found = realm.createObject(ModuleSharedRootIdDb.class, moduleId);
            }
            found.setRootId(response.getNodeId());
            realm.commitTransaction();
        }
        return response;
    }
}
