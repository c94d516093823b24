/*
 * Callback through which filter screens report selected, removed or cleared filter groups, add
 * further filter fragments, and get a filter selection to fill.
 */
package com.calrizo.calrizo.ui.filter.common;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

public interface FilterCallback {

    /**
     * Do-nothing implementation for when no host listens; createFilter still returns a new
     * FilterSelection on each call, so callers do not get null.
     */
    FilterCallback NO_OP = new FilterCallback(){

        @Override
        public void onFilterSelected(FilterGroup filterItem) {

        }

        @Override
        public void addFilterFragment(String fragmentTag, Fragment addedFragment, boolean removePrevious, boolean singleClick) {

        }

        @Override
        public void onFilterRemoved(FilterGroup filterItem) {

        }

        @Override
        public void onFilterCleared() {

        }

        @Override
        public FilterSelection createFilter() {
            return new FilterSelection();
        }
    };

    void onFilterSelected(FilterGroup filterItem);

    void addFilterFragment(String fragmentTag, Fragment addedFragment, boolean removePrevious, boolean singleClick);

    void onFilterRemoved(FilterGroup filterItem);

    void onFilterCleared();

    FilterSelection createFilter();

}
