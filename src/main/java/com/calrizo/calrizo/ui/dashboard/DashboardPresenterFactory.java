package com.calrizo.calrizo.ui.dashboard;

import e.a.d_2;

import f.a.a;

public final class DashboardPresenterFactory implements a {
  public static DashboardPresenter providePresenter(
      DashboardModule module, DashboardPresenterImpl presenterImpl) {
    // The module's return value is ignored; the implementation passed in is returned.
    module.providePresenterImpl(presenterImpl);
    d_2.d(presenterImpl);
    return presenterImpl;
  }
}
