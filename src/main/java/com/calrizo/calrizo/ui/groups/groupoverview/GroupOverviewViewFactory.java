package com.calrizo.calrizo.ui.groups.groupoverview;

import f.a.a;

public final class GroupOverviewViewFactory implements a {
  // Provides the presenter, failing if it is null.
  public static GroupOverviewPresenter providePresenter(GroupOverviewModule instance,
      GroupOverviewPresenterImpl impl) {
    // The module's return value is discarded, and the impl passed in is returned.
    instance.providePresenter(impl);
    e.a.d_2.d(impl);
    return impl;
  }
}
