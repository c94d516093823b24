package com.calrizo.calrizo.ui.profile.webview;

import e.a.d_2;

import f.a.a;

public final class ProvidePresenterFactory implements a {
  /**
   * Returns the same implementation instance it was given, typed as the presenter interface.
   */
  public static WebViewPresenter providePresenter(WebViewModule module, WebViewPresenterImpl fragmentPresenter) {
    module.providePresenter(fragmentPresenter);
    d_2.d(fragmentPresenter);
    return fragmentPresenter;
  }
}
