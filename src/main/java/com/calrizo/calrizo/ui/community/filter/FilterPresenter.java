/*
 * Contract the filter screen uses to load groups, edit the current selection and read it back.
 * Extending Cancellable lets the screen stop pending work.
 */
package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

public interface FilterPresenter extends Cancellable {
    void selectFilter(FilterGroup filter);

    FilterSelection getFilterResult();

    FilterSelection getFilter();

    void loadFilters();

    void updateFilter(FilterGroup filter);

    void resetFilter();
}
