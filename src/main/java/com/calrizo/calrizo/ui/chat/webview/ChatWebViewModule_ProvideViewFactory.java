package com.calrizo.calrizo.ui.chat.webview;

import e.a.d_2;

import f.a.a;

/**
 * Returns the fragment held by the module as the ChatWebView.
 */
public final class ChatWebViewModule_ProvideViewFactory implements a {
  public static ChatWebView provideView(ChatWebViewModule instance) {
    ChatWebView result = instance.getView();
    d_2.d(result);
    return result;
  }
}
