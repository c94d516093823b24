/*
 * Contract between the chat web fragment and its presenter: the URL and host used for link
 * routing, and loading the chat page.
 */
package com.calrizo.calrizo.ui.chat.webview;

import com.calrizo.calrizo.base.Cancellable;

public interface ChatWebPresenter extends Cancellable {
  String getChatUrl();

  CharSequence getChatHost();

  void openChat();

  void onPageLoaded();

}
