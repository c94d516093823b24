/*
 * Assigns the presenter into the fragment's field; onViewCreated and the WebView clients
 * dereference it.
 */
package com.calrizo.calrizo.ui.chat.webview;

public final class ChatWebViewFragment_Injector {
  public static void injectPresenter(ChatWebViewFragment view, ChatWebPresenter presenter) {
    view.presenter = presenter;
  }
}
