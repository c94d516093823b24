/*
 * Factory that creates a FilterPresenterImpl bound to the given FilterView.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

public final class FilterPresenterCreator {

  public static FilterPresenterImpl newInstance(FilterView view) {
    return new FilterPresenterImpl(view);
  }
}
