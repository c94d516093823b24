/*
 * Sets the fragment's package-visible presenter field, which the fragment reads from onViewCreated
 * on.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterResultsFragmentInjector {
    public static void injectPresenter(FilterResultsFragment instance, FilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
