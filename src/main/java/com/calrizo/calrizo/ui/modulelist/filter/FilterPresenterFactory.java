/*
 * Provider helper that passes the given FilterPresenterImpl through the module and throws if it is
 * null, then returns it.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import dagger.internal.Preconditions;

public final class FilterPresenterFactory {

    public static FilterPresenter providePresenter(FilterModulesModule instance, FilterPresenterImpl presenter) {
        instance.providePresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
