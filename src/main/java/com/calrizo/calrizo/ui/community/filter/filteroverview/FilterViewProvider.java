package com.calrizo.calrizo.ui.community.filter.filteroverview;

import e.a.d_2;

import f.a.a;

public final class FilterViewProvider implements a {

  /** Proxies {@link PresenterModule#provideView()}. */
  public static FilterView proxyProvideView(PresenterModule instance) {
    // Returns the view held by the module.
    FilterView view = instance.provideView();
    d_2.d(view);
    return view;
  }
}
