package com.calrizo.calrizo.ui.filter.common;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.ui.community.filter.model.Filter;
import com.calrizo.calrizo.ui.community.filter.model.FilterItem;

public interface FilterCallback {

    /**
     * Do-nothing callback for callers that must pass one but ignore filter events. createFilter
     * still returns a new, non-null Filter on every call.
     */
    FilterCallback NO_OP2 = new FilterCallback(){

        @Override
        public void onFilterSelected(FilterItem filterItem) {

        }

        @Override
        public void addFilterFragment(String fragmentTag, Fragment addedFragment, boolean removePrevious, boolean singleClick) {

        }

        @Override
        public void onFilterRemoved(FilterItem filterItem) {

        }

        @Override
        public void onFilterCleared() {

        }

        @Override
        public Filter createFilter() {
            return new Filter();
        }
    };

    void onFilterSelected(FilterItem filterItem);

    void addFilterFragment(String fragmentTag, Fragment addedFragment, boolean removePrevious, boolean singleClick);

    void onFilterRemoved(FilterItem filterItem);

    void onFilterCleared();

    Filter createFilter();

}
