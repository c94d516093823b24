/*
 * Exposes WebViewPresenterImpl as WebViewPresenter; the view argument is not stored.
 */
package com.calrizo.calrizo.ui.profile.webview;

public class WebViewModule {
  WebViewModule(WebViewCallback view) {
  }

  WebViewPresenter providePresenter(WebViewPresenterImpl fragmentPresenter) {
    return fragmentPresenter;
  }
}
