/*
 * Supplies a new DeepLinkHandler each time createHandler is called.
 */
package com.calrizo.calrizo.util.deeplink;

public class LinkHandlerModule {
    DeepLinkHandler createHandler(){
        return new DeepLinkHandler();
    }
}
