package com.calrizo.calrizo.ui.groups.groupactivity;

// Sets the injected presenter on the activity.
public final class GroupListPresenterInjector {
  /**
   * presenter is package-private, so this class assigns it directly.
   */
  public static void injectPresenter(GroupListActivity activity, GroupListPresenter presenter) {
    activity.presenter = presenter;
  }
}
