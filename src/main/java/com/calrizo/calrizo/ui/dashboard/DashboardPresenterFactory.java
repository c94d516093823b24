/*
 * Supplies the DashboardPresenter by passing the implementation to the module, checking it is
 * non-null and returning that same instance.
 */
package com.calrizo.calrizo.ui.dashboard;

import dagger.internal.Preconditions;

public final class DashboardPresenterFactory {
  public static DashboardPresenter providePresenter(
      DashboardModule module, DashboardPresenterImpl presenterImpl) {
    module.providePresenterImpl(presenterImpl);
    Preconditions.checkNotNullFromProvides(presenterImpl);
    return presenterImpl;
  }
}
