/*
 * Downloads one module with a blocking Retrofit call and upserts it into Realm as a ModuleDb.
 */
package com.calrizo.calrizo.domain.interactors.moduledata;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.models.ModuleResponse;

import io.realm.Realm;
import retrofit2.Response;

/**
 * Refreshes a module's stored data from the server (GET modules/{id}).
 */
public class ModuleSyncer extends BaseRepository {
    private final CalriZoApi api;

    public ModuleSyncer(CalriZoApi api) {
        this.api = api;
    }

    public void syncModule(int moduleId) throws Exception {
        Response<ModuleResponse> response = api.getModule(getToken(), moduleId).execute();
        // A failed status or an empty body throws with the module id and HTTP code, e.g. "Module 7
        // not loaded: 404", and nothing is written.
        if (!response.isSuccessful() || response.body() == null) {
            throw new Exception("Module " + moduleId + " not loaded: " + response.code());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // copyToRealmOrUpdate replaces a stored row with the same primary key instead of
            // failing on the duplicate.
            realm.copyToRealmOrUpdate(new ModuleDb(response.body()));
            realm.commitTransaction();
        }
    }
}
