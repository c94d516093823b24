/*
 * Holds the fragment as the view for the overview's dependency graph and exposes the presenter
 * implementation as the ProfileOverviewPresenter interface. ProvideViewFactory and
 * ProvidePresenterFactory read from it.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

public class ProfileOverviewModule {
  private ProfileOverviewCallback view;

  ProfileOverviewModule(ProfileOverviewCallback view) {
    this.view = view;
  }

  ProfileOverviewCallback getView() {
    return view;
  }

  ProfileOverviewPresenter providePresenter(ProfileOverviewPresenterImpl presenter) {
    return presenter;
  }
}
