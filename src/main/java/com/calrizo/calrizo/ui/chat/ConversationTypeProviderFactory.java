package com.calrizo.calrizo.ui.chat;

import e.a.d_2;

import f.a.a;

public final class ConversationTypeProviderFactory implements a {

  /**
   * Returns the module's conversation type as it is.
   */
  public static String provideConversationType(InboxModule instance) {
    String conversationType = instance.conversationType();
    d_2.d(conversationType);
    return conversationType;
  }
}
