package com.calrizo.calrizo.ui.chat;

import dagger.internal.Preconditions;

/**
 * The presenter returned is always the same object that was passed in.
 */
public final class PresenterProviderFactory {

  public static InboxPresenter providePresenter(InboxModule instance, InboxPresenterImpl presenter) {
    // the module binds the given presenter, which is handed back as is
    instance.bindPresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
