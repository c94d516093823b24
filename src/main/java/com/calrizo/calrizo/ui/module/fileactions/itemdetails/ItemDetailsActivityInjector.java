/*
 * Assigns the presenter to the activity's package-private field, which is why both share a
 * package.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Injector class for {@link ItemDetailsActivity}
 */

public final class ItemDetailsActivityInjector {

    public static void injectPresenter(final ItemDetailsActivity target, ItemDetailsPresenter presenter) {
        target.presenter = presenter;
    }
}
