/*
 * Returns the module's fragment as ChatWebView, throwing NullPointerException if it is null.
 */
package com.calrizo.calrizo.ui.chat.webview;

import dagger.internal.Preconditions;

public final class ChatWebViewModule_ProvideViewFactory {
  public static ChatWebView provideView(ChatWebViewModule instance) {
    ChatWebView result = instance.getView();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
