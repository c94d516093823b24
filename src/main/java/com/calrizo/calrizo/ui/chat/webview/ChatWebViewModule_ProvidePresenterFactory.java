package com.calrizo.calrizo.ui.chat.webview;

import e.a.d_2;

import f.a.a;

/**
 * Returns the presenter implementation as the ChatWebPresenter interface.
 */
public final class ChatWebViewModule_ProvidePresenterFactory implements a {
  public static ChatWebPresenter providePresenter(ChatWebViewModule instance,
      ChatWebPresenterImpl presenter) {
    ChatWebPresenter result = instance.providePresenter(presenter);
    d_2.d(result);
    return result;
  }
}
