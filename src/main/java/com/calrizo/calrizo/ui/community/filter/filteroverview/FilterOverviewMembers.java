/*
 * Member injector that assigns a FilterPresenter to the fragment's package-private presenter
 * field.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

public final class FilterOverviewMembers {

    public static void injectPresenter(FilterOverviewFragment fragment, FilterPresenter presenter) {
        fragment.presenter = presenter;
    }
}
