/*
 * Provider helper that returns the module's stored FilterView and throws if it is null.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import dagger.internal.Preconditions;

public final class FilterViewFactory {

    public static FilterView provideView(FilterModulesModule instance) {
        FilterView view = instance.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
