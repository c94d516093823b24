/*
 * Cancellable presenter for the overview that can request or reset filters.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import com.calrizo.calrizo.base.Cancellable;

public interface FilterPresenter extends Cancellable {

    void requestFilters();

    void resetFilters();

}
