package com.calrizo.calrizo.ui.community.filter.filteroverview;

import f.a.a;

public final class FilterPresenterCreator implements a {

  /**
   * Each call creates a new presenter bound to the given view.
   */
  public static FilterPresenterImpl newInstance(FilterView view) {
    return new FilterPresenterImpl(view);
  }
}
