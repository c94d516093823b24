/*
 * Constructs the presenter with the given arguments in constructor order; the navigator field is
 * set separately by ChatWebPresenterImpl_Injector.
 */
package com.calrizo.calrizo.ui.chat.webview;

import com.calrizo.calrizo.auth.session.AuthSession;

public final class ChatWebPresenterImpl_Factory {
  public static ChatWebPresenterImpl newInstance(ChatWebView view, AuthSession session, int userId,
      int openedFrom, String conversationType, String conversationId) {
    return new ChatWebPresenterImpl(view, session, userId, openedFrom, conversationType, conversationId);
  }
}
