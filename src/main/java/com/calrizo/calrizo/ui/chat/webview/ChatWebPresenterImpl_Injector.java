/*
 * Assigns the tracker field after construction; this must happen before onFinish or cancel, which
 * both dereference it.
 */
package com.calrizo.calrizo.ui.chat.webview;

import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;

public final class ChatWebPresenterImpl_Injector {
  public static void injectNavigator(ChatWebPresenterImpl object, ConversationTracker navigator) {
    object.navigator = navigator;
  }
}
