/*
 * Calls the module's presenter binding; Preconditions.checkNotNullFromProvides throws
 * NullPointerException if that binding returned null.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import dagger.internal.Preconditions;

public final class ConversationsModule_ProvidePresenterFactory {
  public static ConversationsPresenter providePresenter(ConversationsModule instance,
      ConversationsPresenterImpl presenter) {
    ConversationsPresenter result = instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
