/*
 * Provider helper that runs the implementation through the module, then returns the same instance
 * after a non-null check.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import dagger.internal.Preconditions;

public final class FilterPresenterProvider {

  public static FilterPresenter proxyProvidePresenter(
      PresenterModule instance, FilterPresenterImpl presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
