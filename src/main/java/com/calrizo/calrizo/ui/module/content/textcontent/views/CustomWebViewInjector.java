/*
 * Static setters for CustomWebView's three package-private dependency fields: the deep-link
 * handler, the module repository and the shared-link service. Code outside the constructor uses
 * them to supply these.
 */
package com.calrizo.calrizo.ui.module.content.textcontent.views;

import com.calrizo.calrizo.util.deeplink.DeepLinkHandler;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.sharedlink.SharedLinkService;

public final class CustomWebViewInjector {
  public static void setLinkHandler(CustomWebView target, DeepLinkHandler dependency) {
    target.linkHandler = dependency;
  }

  public static void setSession(CustomWebView target, ModuleDbRepository dependency) {
    target.session = dependency;
  }

  public static void setRepository(CustomWebView target, SharedLinkService dependency) {
    target.repository = dependency;
  }
}
