/*
 * Binds the SharedLinkService interface to SharedLinkServiceImpl by returning the same instance.
 */
package com.calrizo.calrizo.sharedlink;

public class SharedLinkModule {
    SharedLinkService provideSharedLinkService(SharedLinkServiceImpl service) {
        return service;
    }
}
