package com.calrizo.calrizo.ui.dashboard;

import dagger.internal.Preconditions;

public final class DashboardViewFactory {
  public static DashboardView provideView(DashboardModule module) {
    // Returns the module's view after passing it to Preconditions.checkNotNullFromProvides.
    DashboardView view = module.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
