/*
 * Passes the impl through FilterModule's providePresenter, which returns it unchanged, then checks
 * it for null and returns it.
 */
package com.calrizo.calrizo.ui.community.filter;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class PresenterFactory {
    public static FilterPresenter createPresenter(FilterModule module,
            FilterPresenterImpl presenter) {
        module.providePresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
