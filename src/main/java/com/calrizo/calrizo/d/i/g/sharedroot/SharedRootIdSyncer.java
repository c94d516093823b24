/*
 * Fetches node info through FileApi on every call and writes its node id into the
 * GroupSharedRootIdDb row keyed by groupId, creating the row if missing. Unlike
 * CachedSharedRootIdProvider, it never serves from the cache, and it returns the whole
 * NodeResponse.
 */
package com.calrizo.calrizo.d.i.g.sharedroot;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.data.realmmodels.GroupSharedRootIdDb;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.network.models.NodeResponse;

import io.realm.Realm;
import io.realm.RealmQuery;

public class SharedRootIdSyncer extends BaseRepository implements SharedRootNodeFetcher {

    private final FileApi apiService;

    SharedRootIdSyncer(FileApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public NodeResponse execute(Integer param) throws Throwable {
        // The request runs before the Realm opens, so a failed call leaves any cached row
        // untouched.
        final NodeResponse response = apiService.getNodeInfo(getAuthToken(), param);
        String rootId = response.getNodeId();
        try (final Realm realm = Realm.getDefaultInstance()) {
            final RealmQuery<GroupSharedRootIdDb> query = realm.where(GroupSharedRootIdDb.class);
            query.equalTo("groupId", param);
            GroupSharedRootIdDb idCache = query.findFirst();

            // Realm allows createObject only inside a write transaction.
            if (!realm.isInTransaction())
                realm.beginTransaction();

            if (idCache == null)
                idCache = realm.createObject(GroupSharedRootIdDb.class, param);

            idCache.setRootId(rootId);

            realm.insertOrUpdate(idCache);
            realm.commitTransaction();
        }
        return response;
    }
}
