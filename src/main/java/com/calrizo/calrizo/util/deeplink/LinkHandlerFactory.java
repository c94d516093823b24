/*
 * Dagger provider that builds a DeepLinkHandler from LinkHandlerModule on every get() call and
 * rejects a null result through checkNotNullFromProvides. Generated graph code can use create to
 * get the factory, or the static provide method to get a handler directly.
 */
package com.calrizo.calrizo.util.deeplink;

import dagger.internal.Factory;

public final class LinkHandlerFactory implements Factory {
  private final LinkHandlerModule module;

  public LinkHandlerFactory(LinkHandlerModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkHandler get() {
    return provideDeepLinkHandler(module);
  }

  public static LinkHandlerFactory create(LinkHandlerModule module) {
    return new LinkHandlerFactory(module);
  }

  public static DeepLinkHandler provideDeepLinkHandler(LinkHandlerModule module) {
    DeepLinkHandler handler = module.createHandler();
    dagger.internal.Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
