package com.calrizo.calrizo.ui.chat.webview;

import f.a.a;

/**
 * Supplies the user id from arguments, defaulting to -1.
 */
public final class ChatWebViewModule_ProvideUserIdFactory implements a {
  public static int provideUserId(ChatWebViewModule instance) {
    return instance.getUserId();
  }
}
