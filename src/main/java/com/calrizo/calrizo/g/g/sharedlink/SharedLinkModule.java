/*
 * Exposes SharedLinkApiImpl under its SharedLinkApi interface.
 */
package com.calrizo.calrizo.g.g.sharedlink;

public class SharedLinkModule {

    SharedLinkApi provideSharedLinkApi(SharedLinkApiImpl apiImpl) {
        return apiImpl;
    }

}
