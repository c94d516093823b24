/*
 * Forwards the module's user id argument, or -1 when it is absent.
 */
package com.calrizo.calrizo.ui.chat.webview;

public final class ChatWebViewModule_ProvideUserIdFactory {
  public static int provideUserId(ChatWebViewModule instance) {
    return instance.getUserId();
  }
}
