/*
 * Assigns the presenter field directly, which is why that field is package-private.
 */
package com.calrizo.calrizo.ui.chat;

public final class InboxPresenterBinder {
  public static void setPresenter(InboxActivity activity, InboxPresenter presenter) {
    activity.presenter = presenter;
  }
}
