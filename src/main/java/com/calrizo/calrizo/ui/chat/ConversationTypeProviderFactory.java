/*
 * Supplies the conversation type from an InboxModule, failing through Dagger's null check if the
 * module returns null.
 */
package com.calrizo.calrizo.ui.chat;

import dagger.internal.Preconditions;

public final class ConversationTypeProviderFactory {

  public static String provideConversationType(InboxModule instance) {
    String conversationType = instance.conversationType();
    Preconditions.checkNotNullFromProvides(conversationType);
    return conversationType;
  }
}
