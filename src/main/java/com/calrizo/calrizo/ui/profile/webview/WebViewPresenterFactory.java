/*
 * Creates a new WebViewPresenterImpl, which takes no dependencies.
 */
package com.calrizo.calrizo.ui.profile.webview;

public final class WebViewPresenterFactory {
  public static WebViewPresenterImpl providePresenter() {
    return new WebViewPresenterImpl();
  }
}
