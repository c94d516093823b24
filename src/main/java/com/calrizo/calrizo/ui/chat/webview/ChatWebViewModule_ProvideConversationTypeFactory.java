package com.calrizo.calrizo.ui.chat.webview;

import f.a.a;

/**
 * Supplies the conversation type used as the user query key.
 */
public final class ChatWebViewModule_ProvideConversationTypeFactory implements a {
  public static String provideConversationType(ChatWebViewModule instance) {
    return instance.getConversationType();
  }
}
