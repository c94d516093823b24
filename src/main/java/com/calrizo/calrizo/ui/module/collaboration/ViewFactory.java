package com.calrizo.calrizo.ui.module.collaboration;

import e.a.d_2;

import f.a.a;

public final class ViewFactory implements a {

  /**
   * Proxies {@link CollaborationModule#provideView()}.
   */
  public static CollaborationScreen proxyProvideView(CollaborationModule instance) {
    // Returns the activity given to the module's constructor.
    CollaborationScreen view = instance.provideView();
    d_2.d(view);
    return view;
  }
}
