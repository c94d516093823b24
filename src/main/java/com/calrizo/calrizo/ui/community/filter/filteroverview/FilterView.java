/*
 * View contract the presenter calls to make the screen recompute its filter badges.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import com.calrizo.calrizo.base.ModuleView;

public interface FilterView extends ModuleView {

    void loadFilters();

}
