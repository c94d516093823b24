/*
 * Declares creation of a shared link, returned as an RxJava Single that yields the server's
 * response.
 */
package com.calrizo.calrizo.g.g.sharedlink;

import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;

import io.reactivex.Single;

public interface SharedLinkApi {

    Single<SharedLinkResponse> createSharedLink(SharedLinkRequest shortenLinkRequest);

}
