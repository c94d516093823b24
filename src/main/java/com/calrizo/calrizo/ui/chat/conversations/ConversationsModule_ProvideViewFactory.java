package com.calrizo.calrizo.ui.chat.conversations;

import e.a.d_2;

import f.a.a;

/**
 * Returns the fragment held by the module as the ConversationsView.
 */
public final class ConversationsModule_ProvideViewFactory implements a {
  public static ConversationsView provideView(ConversationsModule instance) {
    ConversationsView result = instance.provideView();
    d_2.d(result);
    return result;
  }
}
