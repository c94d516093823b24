/*
 * Supplies the filter fragment as the FilterView and binds FilterPresenterImpl as the
 * FilterPresenter for dependency injection.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

public class FilterModulesModule {

    private final FilterView view;

    FilterModulesModule(FilterModulesFragment fragment) {
        view = fragment;
    }

    FilterView provideView() {
        return view;
    }

    FilterPresenter providePresenter(FilterPresenterImpl presenter) {
        return presenter;
    }
}
