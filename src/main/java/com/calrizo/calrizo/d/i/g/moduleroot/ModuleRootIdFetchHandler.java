/*
 * Fetches a module's root node from the file API and stores its node id in Realm, keyed by the
 * module id. The API response is returned as is. Unlike the lookup, it always calls the network
 * first and then creates or updates the record.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.data.realmmodels.ModuleRootIdDb;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.file.FileApi;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ModuleRootIdFetchHandler extends BaseRepository implements ModuleRootIdFetchUseCase {
    private final FileApi api;
    ModuleRootIdFetchHandler(FileApi api) {
        this.api = api;
    }

    @Override
    public NodeResponse execute(Integer label) throws Throwable {

        // The network call happens before Realm is opened, so if it throws, nothing is stored.
        NodeResponse fetched = api.getNode(getToken(), label);
        String id = fetched.getNodeId();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleRootIdDb> query = realm.where(ModuleRootIdDb.class);
            query.equalTo("moduleId", label);
            ModuleRootIdDb found = query.findFirst();
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // A missing record is created with the module id as its primary key, so repeated
            // fetches overwrite one record.
            if (found == null) {
                found = realm.createObject(ModuleRootIdDb.class, label);
            }
            found.setRootId(id);
            realm.insertOrUpdate(found);
            realm.commitTransaction();
        }
        return fetched;
    }
}
