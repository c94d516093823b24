/*
 * Dagger factory that builds a ZoomServiceImpl around the CalriZoApi from its provider on each
 * get(); it sets no inherited dependencies.
 */
package com.calrizo.calrizo.g.g.zoom;

import com.calrizo.calrizo.group.CalriZoApi;

public final class ZoomServiceFactory implements dagger.internal.Factory<ZoomServiceImpl> {
  private final javax.inject.Provider<CalriZoApi> apiProvider;

  public ZoomServiceFactory(javax.inject.Provider<CalriZoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ZoomServiceImpl get() {
    return new ZoomServiceImpl(apiProvider.get());
  }

  public static ZoomServiceImpl newZoomServiceImpl(CalriZoApi api) {
    return new ZoomServiceImpl(api);
  }
}
