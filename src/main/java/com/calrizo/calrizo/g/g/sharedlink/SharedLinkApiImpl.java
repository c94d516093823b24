/*
 * Creates shared links through a CalriZoApi passed to its constructor, not through the inherited
 * session field. It attaches the token from getSessionToken to each request and returns the
 * gateway's Single without subscribing to it.
 */
package com.calrizo.calrizo.g.g.sharedlink;

import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;

import io.reactivex.Single;

public class SharedLinkApiImpl extends BaseApiPresenter implements SharedLinkApi {

    private final CalriZoApi apiGateway;

    public SharedLinkApiImpl(CalriZoApi apiGateway) {
        this.apiGateway = apiGateway;
    }

    @Override
    public Single<SharedLinkResponse> createSharedLink(SharedLinkRequest shortenLinkRequest) {
        // The token is read each time this method is called, not when the object is built.
        return apiGateway.createSharedLink(getSessionToken(), shortenLinkRequest);
    }

}
