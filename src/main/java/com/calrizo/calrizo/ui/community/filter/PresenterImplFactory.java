/*
 * Builds a presenter from its view, loader and initial selection, in the constructor's order. The
 * presenter starts with an empty current selection.
 */
package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.community.filters.FiltersLoader;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

@SuppressWarnings("all")
public final class PresenterImplFactory {
  public static FilterPresenterImpl create(FilterView view, FiltersLoader repository,
      FilterSelection initialFilter) {
    return new FilterPresenterImpl(view, repository, initialFilter);
  }
}
