/*
 * Assigns the presenter to the fragment's package-private presenter field.
 */
package com.calrizo.calrizo.ui.module.more;

public final class PresenterInjector {
    public static void injectPresenter(MoreFragment moreFragment, MorePresenter morePresenter) {
        moreFragment.presenter = morePresenter;
    }
}
