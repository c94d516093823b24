/*
 * Makes a blocking Retrofit call for a module's section list with the repository's token and
 * returns the parsed body.
 */
package com.calrizo.calrizo.domain.interactors.modules;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.util.List;

import retrofit2.Response;

/**
 * Fetches a module's sections (GET modules/{id}/sections); null when the server refuses.
 */
public class SectionInfoProvider extends BaseRepository {
    private final CalriZoApi api;

    public SectionInfoProvider(CalriZoApi api) {
        this.api = api;
    }

    public List<SectionInfoResponse> getSectionInfos(int moduleId) throws Throwable {
        Response<List<SectionInfoResponse>> response = api.getModuleSections(getToken(), moduleId).execute();
        // Any non-2xx status returns null instead of throwing, an I/O failure in execute still
        // throws, and a 2xx response without a body also gives null.
        return response.isSuccessful() ? response.body() : null;
    }
}
