package com.calrizo.calrizo.ui.community.filter.filteroverview;

import e.a.d_2;

import f.a.a;

public final class FilterPresenterProvider implements a {

  /**
   * Returns the presenter it was given.
   */
  public static FilterPresenter proxyProvidePresenter(
      PresenterModule instance, FilterPresenterImpl presenter) {
    instance.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
