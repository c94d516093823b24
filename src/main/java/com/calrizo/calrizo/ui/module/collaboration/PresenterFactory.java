package com.calrizo.calrizo.ui.module.collaboration;

import e.a.d_2;

import f.a.a;

public final class PresenterFactory implements a {

  /**
   * Proxies {@link CollaborationModule#providePresenter(CollaborationPresenterImpl)}.
   */
  public static CollaborationPresenter proxyProvidePresenter(CollaborationModule instance, CollaborationPresenterImpl impl) {
    // The return value is ignored; the impl itself is returned, the same object providePresenter
    // returns.
    instance.providePresenter(impl);
    d_2.d(impl);
    return impl;
  }
}
