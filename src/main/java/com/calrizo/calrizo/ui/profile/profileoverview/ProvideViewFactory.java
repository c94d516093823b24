package com.calrizo.calrizo.ui.profile.profileoverview;

import e.a.d_2;

import f.a.a;

public final class ProvideViewFactory implements a {
  /**
   * Returns the callback this module was constructed with.
   */
  public static ProfileOverviewCallback provideView(ProfileOverviewModule module) {
    ProfileOverviewCallback view = module.getView();
    d_2.d(view);
    return view;
  }
}
