/*
 * Supplies SharedLinkApi by resolving a SharedLinkApiImpl and passing it through SharedLinkModule.
 * The static provideSharedLinkApi calls the module method but returns apiImpl itself. Because the
 * module method returns its argument, the result is the same object either way. The null check
 * then rejects a null apiImpl before it can be handed out.
 */
package com.calrizo.calrizo.g.g.sharedlink;

public final class SharedLinkModule_ProvideSharedLinkApiFactory
    implements dagger.internal.Factory<SharedLinkApi> {
  private final SharedLinkModule module;

  private final javax.inject.Provider<SharedLinkApiImpl> apiImplProvider;

  public SharedLinkModule_ProvideSharedLinkApiFactory(
      SharedLinkModule module, javax.inject.Provider<SharedLinkApiImpl> apiImplProvider) {
    this.module = module;
    this.apiImplProvider = apiImplProvider;
  }

  @Override
  public SharedLinkApi get() {
    // Each call resolves a fresh SharedLinkApiImpl from the provider before handing it to the
    // module.
    return provideSharedLinkApi(module, apiImplProvider.get());
  }

  public static SharedLinkApi provideSharedLinkApi(
      SharedLinkModule instance, SharedLinkApiImpl apiImpl) {
    // The module's return value is discarded. Since the module returns its argument unchanged,
    // apiImpl is the value returned below.
    instance.provideSharedLinkApi(apiImpl);
    // apiImpl is passed to Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(apiImpl);
    return apiImpl;
  }
}
