package com.calrizo.calrizo.ui.dashboard;

import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;

public final class DashboardViewInjector {
  /**
   * Assigns the tracker straight into conversationTracker. Call this after the presenter is
   * constructed.
   */
  public static void injectView(DashboardPresenterImpl instance, ConversationTracker tracker) {
    instance.conversationTracker = tracker;

  }
}
