/*
 * Writes the presenter into the fragment's package-private field, which is why this class shares
 * that package.
 */
package com.calrizo.calrizo.ui.chat.conversationlist;

public final class ConversationsFragmentInjector {
  public static void injectPresenter(ConversationsFragment fragment, ConversationListPresenter presenter) {
    fragment.presenter = presenter;
  }
}
