package com.calrizo.calrizo.ui.chat.webview;

import f.a.a;

/**
 * Supplies the conversation id, or null when absent.
 */
public final class ChatWebViewModule_ProvideConversationIdFactory implements a {
  public static String provideConversationId(ChatWebViewModule instance) {
    return instance.getConversationId();
  }
}
