package com.calrizo.calrizo.ui.groups.groupactivity;

import f.a.a;

public final class GroupListPresenterFactory implements a {
  // Provides the presenter, failing if it is null.
  public static GroupListPresenter providePresenter(GroupListModule instance,
      GroupListPresenterImpl impl) {
    // The module's return value is discarded, and impl itself is returned.
    instance.providePresenter(impl);
    e.a.d_2.d(impl);
    return impl;
  }
}
