/*
 * Sets the presenter field of a WebViewFragment directly.
 */
package com.calrizo.calrizo.ui.profile.webview;

public final class WebViewPresenterInjector {
  public static void inject(WebViewFragment fragment, WebViewPresenter presenter) {
    fragment.presenter = presenter;
  }
}
