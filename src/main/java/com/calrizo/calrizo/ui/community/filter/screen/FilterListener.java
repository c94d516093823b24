/*
 * Receives a FilterResultsFragment through its single method, onFilterFragmentReady.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

public interface FilterListener {

    void onFilterFragmentReady(FilterResultsFragment fragment);
}
