package com.calrizo.calrizo.ui.chat.webview;

import f.a.a;

/**
 * Supplies openedFrom from "arg_basic_extra", defaulting to -1.
 */
public final class ChatWebViewModule_ProvideBasicExtraFactory implements a {
  public static int provideBasicExtra(ChatWebViewModule instance) {
    return instance.getBasicExtra();
  }
}
