package com.calrizo.calrizo.ui.profile.webview;

/**
 * Holds no state, so cancel has nothing to stop.
 */
public class WebViewPresenterImpl implements WebViewPresenter {
  WebViewPresenterImpl() {
  }

  @Override
  public void cancel() {
    // Nothing to do here
  }
}
