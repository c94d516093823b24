/*
 * Supplies the fragment held by the module as the overview view, failing with NullPointerException
 * when the module holds null.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {
  public static ProfileOverviewCallback provideView(ProfileOverviewModule module) {
    ProfileOverviewCallback view = module.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
