/*
 * Builds a FilterPresenterImpl from the view, the group being edited and the screen title, passed
 * in that order.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

public final class FilterPresenterFactory {
    public static FilterPresenterImpl newFilterPresenter(FilterView view, FilterGroup selection, String title) {
        return new FilterPresenterImpl(view, selection, title);
    }
}
