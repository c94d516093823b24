/*
 * Static hook that reads the basic extra int from an InboxModule for injection.
 */
package com.calrizo.calrizo.ui.chat;

public final class BasicExtraProviderFactory {

  public static int provideBasicExtra(InboxModule instance) {
    return instance.basicExtra();
  }
}
