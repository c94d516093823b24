package com.calrizo.calrizo.ui.dashboard;

import e.a.d_2;

import f.a.a;

public final class DashboardViewFactory implements a {
  public static DashboardView provideView(DashboardModule module) {
    // Returns the module's view after passing it to d_2.d.
    DashboardView view = module.provideView();
    d_2.d(view);
    return view;
  }
}
