package com.calrizo.calrizo.ui.chat;

import f.a.a;

public final class UserIdProviderFactory implements a {

  /**
   * Passes the module's user id through unchanged.
   */
  public static int provideUserId(InboxModule instance) {
    return instance.userId();
  }
}
