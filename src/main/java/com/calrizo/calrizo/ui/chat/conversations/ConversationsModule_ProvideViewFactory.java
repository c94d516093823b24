/*
 * Returns the module's view, throwing NullPointerException from the Dagger precondition if it is
 * null.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import dagger.internal.Preconditions;

public final class ConversationsModule_ProvideViewFactory {
  public static ConversationsView provideView(ConversationsModule instance) {
    ConversationsView result = instance.provideView();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
