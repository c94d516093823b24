package com.calrizo.calrizo.ui.chat.conversations;

import e.a.d_2;

import f.a.a;

/**
 * Returns the presenter implementation from the module as the ConversationsPresenter the graph
 * needs.
 */
public final class ConversationsModule_ProvidePresenterFactory implements a {
  public static ConversationsPresenter providePresenter(ConversationsModule instance,
      ConversationsPresenterImpl presenter) {
    ConversationsPresenter result = instance.providePresenter(presenter);
    d_2.d(result);
    return result;
  }
}
