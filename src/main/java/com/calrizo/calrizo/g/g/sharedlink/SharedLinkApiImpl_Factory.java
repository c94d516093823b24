/*
 * Builds SharedLinkApiImpl by passing the resolved CalriZoApi to its constructor. Unlike the other
 * factories here, it sets no fields through ApiPresenterInjector.
 */
package com.calrizo.calrizo.g.g.sharedlink;

import com.calrizo.calrizo.group.CalriZoApi;

public final class SharedLinkApiImpl_Factory implements dagger.internal.Factory<SharedLinkApiImpl> {
  private final javax.inject.Provider<CalriZoApi> apiGatewayProvider;

  public SharedLinkApiImpl_Factory(javax.inject.Provider<CalriZoApi> apiGatewayProvider) {
    this.apiGatewayProvider = apiGatewayProvider;
  }

  @Override
  public SharedLinkApiImpl get() {
    // The provider is queried on every get(), and each call creates a new SharedLinkApiImpl.
    return newInstance(apiGatewayProvider.get());
  }

  public static SharedLinkApiImpl newInstance(CalriZoApi apiGateway) {
    return new SharedLinkApiImpl(apiGateway);
  }
}
