/*
 * Makes a blocking Retrofit call for a module's section root node with the repository's current
 * token.
 */
package com.calrizo.calrizo.domain.interactors.modules;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.models.NodeResponse;

import retrofit2.Response;

/**
 * Fetches the root node of a sectioned module, whose children are the sections' root folders
 * (GET modules/{module}/sections/nodes/private-root).
 */
public class RootNodeProvider extends BaseRepository {
    private final CalriZoApi api;

    public RootNodeProvider(CalriZoApi api) {
        this.api = api;
    }

    public NodeResponse getRootNode(int moduleId) throws Throwable {
        Response<NodeResponse> response = api.getSectionPrivateRootNode(getToken(), moduleId).execute();
        // A non-2xx response yields null rather than an exception, so callers must check for null;
        // an I/O failure in execute still throws.
        return response.isSuccessful() ? response.body() : null;
    }
}
