package com.calrizo.calrizo.ui.chat;

import e.a.d_2;

import f.a.a;

/**
 * The presenter returned is always the same object that was passed in.
 */
public final class PresenterProviderFactory implements a {

  public static InboxPresenter providePresenter(InboxModule instance, InboxPresenterImpl presenter) {
    // the module binds the given presenter, which is handed back as is
    instance.bindPresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
