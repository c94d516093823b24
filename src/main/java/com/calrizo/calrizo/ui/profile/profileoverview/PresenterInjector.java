/*
 * Sets the presenter field of a ProfileOverviewFragment directly, replacing any earlier value.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

public final class PresenterInjector {
  public static void inject(ProfileOverviewFragment fragment, ProfileOverviewPresenter presenter) {
    fragment.presenter = presenter;
  }
}
