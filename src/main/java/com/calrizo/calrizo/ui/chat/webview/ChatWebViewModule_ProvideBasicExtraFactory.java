/*
 * Forwards the module's arg_basic_extra value, or -1 when it is absent.
 */
package com.calrizo.calrizo.ui.chat.webview;

public final class ChatWebViewModule_ProvideBasicExtraFactory {
  public static int provideBasicExtra(ChatWebViewModule instance) {
    return instance.getBasicExtra();
  }
}
