package com.calrizo.calrizo.g.g.zoom;

public final class ZoomModule_ProvideServiceFactory implements f.a.a<ZoomService> {
  private final ZoomModule module;

  private final f.a.a<ZoomServiceImpl> implProvider;

  public ZoomModule_ProvideServiceFactory(ZoomModule module, f.a.a<ZoomServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ZoomService get() {
    return provideService(module, implProvider.get());
  }

  public static ZoomService provideService(ZoomModule module, ZoomServiceImpl impl) {
    // The result of provide is discarded. impl is returned as the same object.
    module.provide(impl);
    e.a.d_2.d(impl);
    return impl;
  }
}
