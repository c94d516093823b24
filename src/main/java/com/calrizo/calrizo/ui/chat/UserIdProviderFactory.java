/*
 * Static hook that reads the user id int from an InboxModule for injection.
 */
package com.calrizo.calrizo.ui.chat;

public final class UserIdProviderFactory {

  public static int provideUserId(InboxModule instance) {
    return instance.userId();
  }
}
