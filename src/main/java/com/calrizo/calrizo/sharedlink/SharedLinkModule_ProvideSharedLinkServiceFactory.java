/*
 * Supplies the shared-link service by calling the module's binding method, then uses Dagger's
 * check so a null implementation throws at provision time.
 */
package com.calrizo.calrizo.sharedlink;

import dagger.internal.Preconditions;

public final class SharedLinkModule_ProvideSharedLinkServiceFactory {
  public static SharedLinkService provideSharedLinkService(SharedLinkModule instance,
      SharedLinkServiceImpl service) {
    instance.provideSharedLinkService(service);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
