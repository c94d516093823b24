/*
 * Provider helper that takes the FilterView from the module and fails through Preconditions if it
 * is null.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import dagger.internal.Preconditions;

public final class FilterViewProvider {

  /** Proxies {@link PresenterModule#provideView()}. */
  public static FilterView proxyProvideView(PresenterModule instance) {
    FilterView view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
