package com.calrizo.calrizo.ui.groups.groupactivity;

public final class GroupListPresenterFactory {
  // Provides the presenter, failing if it is null.
  public static GroupListPresenter providePresenter(GroupListModule instance,
      GroupListPresenterImpl impl) {
    // The module's return value is discarded, and impl itself is returned.
    instance.providePresenter(impl);
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
