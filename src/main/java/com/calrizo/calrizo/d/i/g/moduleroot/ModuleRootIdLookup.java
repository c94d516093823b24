/*
 * Returns a module's root node id from the Realm cache when a record exists. Otherwise it fetches
 * the id once from the file API and stores it under the module id.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.data.realmmodels.ModuleRootIdDb;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.file.FileApi;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ModuleRootIdLookup extends BaseRepository implements ModuleRootIdUseCase {
    private final FileApi api;
    ModuleRootIdLookup(FileApi api) {
        this.api = api;
    }

    @Override
    public String execute(Integer paramId) throws Throwable {
        String id;
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleRootIdDb> query = realm.where(ModuleRootIdDb.class);
            query.equalTo("moduleId", paramId);
            ModuleRootIdDb found = query.findFirst();
            // The API is called only on a cache miss, so later calls for the same module id return
            // the stored id without refreshing it.
            if (found == null) {
                id = api.getNode(getToken(), paramId).getNodeId();
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                // The new record takes the module id as its primary key before the fetched root id
                // is set and committed.
                found = realm.createObject(ModuleRootIdDb.class, paramId);
                found.setRootId(id);
                realm.insertOrUpdate(found);
                realm.commitTransaction();
            } else {
                id = found.getRootId();
            }
        }
        return id;
    }
}
