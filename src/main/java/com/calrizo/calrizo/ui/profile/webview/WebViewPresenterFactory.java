package com.calrizo.calrizo.ui.profile.webview;

import f.a.a;

public final class WebViewPresenterFactory implements a {
  /**
   * Creates a new stateless presenter on every call.
   */
  public static WebViewPresenterImpl providePresenter() {
    return new WebViewPresenterImpl();
  }
}
