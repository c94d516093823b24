/*
 * Supplies injection with the fragment as ConversationsView and binds ConversationsPresenterImpl
 * to the ConversationsPresenter interface.
 */
package com.calrizo.calrizo.ui.chat.conversations;

public class ConversationsModule {

  private ConversationsView view;

  ConversationsModule(ConversationsFragment view) {
    this.view = view;
  }

  ConversationsView provideView() {
    return view;
  }

  ConversationsPresenter providePresenter(ConversationsPresenterImpl presenter) {
    return presenter;
  }
}
