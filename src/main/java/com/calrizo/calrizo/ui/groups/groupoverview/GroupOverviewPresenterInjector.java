package com.calrizo.calrizo.ui.groups.groupoverview;

// Sets the injected presenter on the activity.
public final class GroupOverviewPresenterInjector {
  /**
   * presenter is package-private, so this class assigns it directly.
   */
  public static void injectPresenter(GroupOverviewActivity activity, GroupOverviewPresenter presenter) {
    activity.presenter = presenter;
  }
}
