/*
 * Contract for creating a shared link: one request in, and a Single that emits the server's
 * response or an error.
 */
package com.calrizo.calrizo.sharedlink;

import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;

import io.reactivex.Single;

public interface SharedLinkService {

    Single<SharedLinkResponse> createSharedLink(SharedLinkRequest request);

}
