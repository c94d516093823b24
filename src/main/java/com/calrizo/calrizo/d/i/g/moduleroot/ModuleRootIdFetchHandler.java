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

        NodeResponse fetched = api.getNode(getToken(), label);
        String id = fetched.getNodeId();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleRootIdDb> query = realm.where(ModuleRootIdDb.class);
            query.m("moduleId", label);
            ModuleRootIdDb found = query.u();
            if (!realm.m0()) {
                realm.a();
            }
            if (found == null) {
                found = realm.createObject(ModuleRootIdDb.class, label);
            }
            found.setRootId(id);
            realm.O0(found);
            realm.A();
        }
        return fetched;
    }
}
