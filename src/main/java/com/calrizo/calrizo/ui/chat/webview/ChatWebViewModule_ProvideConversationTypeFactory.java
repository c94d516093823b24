/*
 * Forwards the module's conversation type, used as a query parameter name, or null when absent.
 */
package com.calrizo.calrizo.ui.chat.webview;

public final class ChatWebViewModule_ProvideConversationTypeFactory {
  public static String provideConversationType(ChatWebViewModule instance) {
    return instance.getConversationType();
  }
}
