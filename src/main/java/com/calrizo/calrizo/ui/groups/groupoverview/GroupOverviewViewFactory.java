package com.calrizo.calrizo.ui.groups.groupoverview;

public final class GroupOverviewViewFactory {
  // Provides the presenter, failing if it is null.
  public static GroupOverviewPresenter providePresenter(GroupOverviewModule instance,
      GroupOverviewPresenterImpl impl) {
    // The module's return value is discarded, and the impl passed in is returned.
    instance.providePresenter(impl);
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
