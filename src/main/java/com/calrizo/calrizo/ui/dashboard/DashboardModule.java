/*
 * Wraps the activity as the DashboardView and returns the given DashboardPresenterImpl unchanged
 * as the DashboardPresenter.
 */
package com.calrizo.calrizo.ui.dashboard;

public class DashboardModule {

  private DashboardView view;

  DashboardModule(DashboardView view) {
    this.view = view;
  }

  public DashboardView provideView() {
    return view;
  }

  public DashboardPresenter providePresenterImpl(
          DashboardPresenterImpl presenterImpl
  ) {
    return presenterImpl;
  }
}
