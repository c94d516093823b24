/*
 * Forwards the module's conversation id, or null when the argument is absent.
 */
package com.calrizo.calrizo.ui.chat.webview;

public final class ChatWebViewModule_ProvideConversationIdFactory {
  public static String provideConversationId(ChatWebViewModule instance) {
    return instance.getConversationId();
  }
}
