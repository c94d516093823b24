package com.calrizo.calrizo.sharedlink;

import e.a.d_2;

import f.a.a;

public final class SharedLinkModule_ProvideSharedLinkServiceFactory implements a {
  /**
   * Returns the argument itself and discards the module's result, which is the same object.
   */
  public static SharedLinkService provideSharedLinkService(SharedLinkModule instance,
      SharedLinkServiceImpl service) {
    instance.provideSharedLinkService(service);
    d_2.d(service);
    return service;
  }
}
