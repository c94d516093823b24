/*
 * Presenter contract for one filter-group screen: it holds the group being edited and its title,
 * redraws the group on refresh, resets it, and can be cancelled.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.network.models.FilterModelResponse;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

public interface FilterPresenter extends Cancellable {

    FilterGroup getGroupFor(FilterModelResponse selected);

    FilterGroup getSelection();

    void refresh();

    String getTitle();

    void resetFilters();
}
