/*
 * Stores the given presenter in DashboardActivity's package-private presenter field.
 */
package com.calrizo.calrizo.ui.dashboard;

public final class DashboardActivityInjector {
  public static void injectPresenter(DashboardActivity dashboardActivity,
      DashboardPresenter presenter) {
    dashboardActivity.presenter = presenter;
  }
}
