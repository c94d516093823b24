/*
 * Forwards shared-link creation straight to SharedLinkApi, with no mapping, caching or error
 * handling of its own.
 */
package com.calrizo.calrizo.sharedlink;

import com.calrizo.calrizo.g.g.sharedlink.SharedLinkApi;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;

import io.reactivex.Single;

public class SharedLinkServiceImpl implements SharedLinkService {

    private final SharedLinkApi api;

    public SharedLinkServiceImpl(SharedLinkApi api) {
        this.api = api;
    }

    @Override
    public Single<SharedLinkResponse> createSharedLink(SharedLinkRequest request) {
        // The Single comes from the API unchanged, so subscribers see its errors and its
        // scheduling as they are.
        return api.createSharedLink(request);
    }
}
