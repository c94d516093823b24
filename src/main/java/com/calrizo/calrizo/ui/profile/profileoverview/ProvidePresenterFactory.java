package com.calrizo.calrizo.ui.profile.profileoverview;

import e.a.d_2;

import f.a.a;

public final class ProvidePresenterFactory implements a {
  /**
   * Returns the same implementation instance it was given, typed as the presenter interface.
   */
  public static ProfileOverviewPresenter providePresenter(ProfileOverviewModule module, ProfileOverviewPresenterImpl presenter) {
    module.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
