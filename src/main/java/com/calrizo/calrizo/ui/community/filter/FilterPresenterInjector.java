/*
 * Sets a FilterActivity's package-visible presenter field directly.
 */
package com.calrizo.calrizo.ui.community.filter;

@SuppressWarnings("all")
public final class FilterPresenterInjector {
    public static void injectPresenter(FilterActivity target, FilterPresenter presenter) {
        target.presenter = presenter;
    }
}
