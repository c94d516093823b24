/*
 * Assigns the presenter straight into the fragment's package-private field during injection.
 */
package com.calrizo.calrizo.ui.chat.conversations;

public final class ConversationsFragmentPresenterInjector {

  public static void injectPresenter(ConversationsFragment view, ConversationsPresenter presenter) {
    view.presenter = presenter;
  }
}
