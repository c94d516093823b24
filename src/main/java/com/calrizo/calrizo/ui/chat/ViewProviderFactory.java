package com.calrizo.calrizo.ui.chat;

import e.a.d_2;

import f.a.a;

public final class ViewProviderFactory implements a {

  /**
   * Returns the view held by the module, as it is.
   */
  public static InboxView provideView(InboxModule instance) {
    InboxView view = instance.view();
    d_2.d(view);
    return view;
  }
}
