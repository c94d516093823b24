package com.calrizo.calrizo.ui.chat;

import f.a.a;

public final class BasicExtraProviderFactory implements a {

  /**
   * Passes the module's basic extra through unchanged.
   */
  public static int provideBasicExtra(InboxModule instance) {
    return instance.basicExtra();
  }
}
