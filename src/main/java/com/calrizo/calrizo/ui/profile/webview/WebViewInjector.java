/*
 * Injects dependencies into a WebViewFragment from its inject hook.
 */
package com.calrizo.calrizo.ui.profile.webview;

public interface WebViewInjector {
  void inject(WebViewFragment fragment);
}
