/*
 * Holds the FilterView given at construction and hands it, and the presenter implementation, to
 * the provider helpers.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

public class PresenterModule {
    private FilterView view;

    PresenterModule(FilterView view) {
        this.view = view;
    }

    FilterView provideView() {
        return view;
    }

    FilterPresenter providePresenter(FilterPresenterImpl presenter) {
        return presenter;
    }
}
