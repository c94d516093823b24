/*
 * Supplies injection with the fragment as ChatWebView and reads the presenter's constructor values
 * from the fragment's arguments bundle. Each getter falls back to -1 for ints and null for strings
 * when the fragment, its arguments or the key are missing. providePresenter binds
 * ChatWebPresenterImpl to the interface.
 */
package com.calrizo.calrizo.ui.chat.webview;

public class ChatWebViewModule {

  private ChatWebView view;
  private ChatWebViewFragment fragment;

  ChatWebViewModule(ChatWebViewFragment view) {
    this.view = view;
    this.fragment = view;
  }

  int getBasicExtra(){
    if (fragment != null && fragment.getArguments() != null) {
      // Holds the openedFrom value that newInstance stores.
      return fragment.getArguments().getInt("arg_basic_extra", -1);
    } else {
      return -1;
    }
  }

  String getConversationId(){
    if (fragment != null && fragment.getArguments() != null) {
      return fragment.getArguments().getString("arg_conversation_id", null);
    } else {
      return null;
    }
  }

  String getConversationType(){
    if (fragment != null && fragment.getArguments() != null) {
      return fragment.getArguments().getString("arg_conversation_type", null);
    } else {
      return null;
    }
  }
  int getUserId(){
    if (fragment != null && fragment.getArguments() != null) {
      return fragment.getArguments().getInt("arg_user_id", -1);
    } else {
      return -1;
    }
  }
  ChatWebView getView() {
    return view;
  }

  ChatWebPresenter providePresenter(ChatWebPresenterImpl presenter) {
    return presenter;
  }
}
