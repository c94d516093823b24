/*
 * Dagger factory that takes a ZoomServiceImpl from its provider, passes it through the module and
 * returns it as the ZoomService.
 */
package com.calrizo.calrizo.g.g.zoom;

public final class ZoomModule_ProvideServiceFactory implements dagger.internal.Factory<ZoomService> {
  private final ZoomModule module;

  private final javax.inject.Provider<ZoomServiceImpl> implProvider;

  public ZoomModule_ProvideServiceFactory(ZoomModule module, javax.inject.Provider<ZoomServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ZoomService get() {
    return provideService(module, implProvider.get());
  }

  public static ZoomService provideService(ZoomModule module, ZoomServiceImpl impl) {
    // The return value is not kept; impl, the same object provide returns, is null-checked and
    // returned.
    module.provide(impl);
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
