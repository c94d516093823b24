/*
 * Binds ChatWebPresenterImpl as ChatWebPresenter through the module, throwing NullPointerException
 * via the Dagger precondition if the result is null.
 */
package com.calrizo.calrizo.ui.chat.webview;

import dagger.internal.Preconditions;

public final class ChatWebViewModule_ProvidePresenterFactory {
  public static ChatWebPresenter providePresenter(ChatWebViewModule instance,
      ChatWebPresenterImpl presenter) {
    ChatWebPresenter result = instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
