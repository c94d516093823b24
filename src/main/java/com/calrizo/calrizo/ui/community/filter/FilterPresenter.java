package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.community.filter.model.FilterItem;
import com.calrizo.calrizo.ui.community.filter.model.FilterState;

/**
 * Filter screen logic; in FilterPresenterImpl, getFilterResult gives a copy and getFilter gives
 * the live state.
 */
public interface FilterPresenter extends Cancellable {
    void selectFilter(FilterItem filter);

    FilterState getFilterResult();

    FilterState getFilter();

    void loadFilters();

    void updateFilter(FilterItem filter);

    void resetFilter();
}
