/*
 * Resolves a group id to its root node id through a GroupSharedRootIdDb cache row keyed by
 * groupId, calling getNodeSummary only when no row exists. A found row is returned with no network
 * call, and GroupRootIdSyncer writes the same row unconditionally. The shared-root classes also
 * read and write this table under the same key field.
 */
package com.calrizo.calrizo.d.i.g.grouproot;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.data.realmmodels.GroupSharedRootIdDb;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.network.models.NodeResponse;

import io.realm.Realm;
import io.realm.RealmQuery;

public class CachedGroupRootIdProvider extends BaseRepository implements GroupRootIdProvider {

    private final FileApi apiService;

    CachedGroupRootIdProvider(FileApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public String execute(Integer param) throws Throwable {
        String rootId;
        try (final Realm realm = Realm.getDefaultInstance()) {
            final RealmQuery<GroupSharedRootIdDb> query = realm.where(GroupSharedRootIdDb.class);
            query.equalTo("groupId", param);
            GroupSharedRootIdDb idCache = query.findFirst();

            // not cached yet: fetch the root id and store it
            if (idCache == null) {
                // If this call throws, the exception propagates and nothing is written, since no
                // transaction has been opened yet.
                final NodeResponse response = apiService.getNodeSummary(getAuthToken(), param);
                rootId = response.getNodeId();
                if (!realm.isInTransaction())
                    realm.beginTransaction();

                idCache = realm.createObject(GroupSharedRootIdDb.class, param);

                idCache.setRootId(rootId);

                realm.insertOrUpdate(idCache);
                realm.commitTransaction();
            } else
                rootId = idCache.getRootId();
        }
        return rootId;
    }
}
