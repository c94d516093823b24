/*
 * Returns the given WebViewPresenterImpl as the WebViewPresenter interface, failing with
 * NullPointerException if it is null.
 */
package com.calrizo.calrizo.ui.profile.webview;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory {
  public static WebViewPresenter providePresenter(WebViewModule module, WebViewPresenterImpl fragmentPresenter) {
    module.providePresenter(fragmentPresenter);
    Preconditions.checkNotNullFromProvides(fragmentPresenter);
    return fragmentPresenter;
  }
}
