package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

/**
 * The View definition for the filter lists.
 */
public interface FilterView extends ModuleView {

    /**
     * Receives the group's own list, so later changes to it show on the next refresh.
     */
    void showFilters(List<FilterModelResponse> filters);
}
