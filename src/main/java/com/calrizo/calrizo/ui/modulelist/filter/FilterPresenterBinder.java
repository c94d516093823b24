/*
 * Injects a presenter by writing the fragment's package-private presenter field directly.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

public final class FilterPresenterBinder {
    public static void setPresenter(FilterModulesFragment fragment, FilterPresenter presenter) {
        fragment.presenter = presenter;
    }
}
