package com.calrizo.calrizo.util.deeplink;

import f.a.a;

public final class LinkHandlerFactory implements a {
  private final LinkHandlerModule module;

  public LinkHandlerFactory(LinkHandlerModule module) {
    this.module = module;
  }

  /**
   * Each call builds a fresh handler through the module, and nothing is cached here.
   */
  @Override
  public DeepLinkHandler get() {
    return provideDeepLinkHandler(module);
  }

  public static LinkHandlerFactory create(LinkHandlerModule module) {
    return new LinkHandlerFactory(module);
  }

  public static DeepLinkHandler provideDeepLinkHandler(LinkHandlerModule module) {
    DeepLinkHandler handler = module.createHandler();
    e.a.d_2.d(handler);
    return handler;
  }
}
