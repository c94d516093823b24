/*
 * Presenter contract for the filter screen: it edits the flags, loads the selections, and applies
 * or resets the filters, and it can be cancelled.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import com.calrizo.calrizo.base.Cancellable;

public interface FilterPresenter extends Cancellable {

    void applyFilters();

    void resetFilters();

    void setFilterFlags(boolean completed, boolean inProgress, boolean locked);

    void loadFilterModules();
}
