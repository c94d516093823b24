/*
 * Gets the view from FilterModule, which is the activity the module was built with, and fails if
 * it is null.
 */
package com.calrizo.calrizo.ui.community.filter;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ViewFactory {
    public static FilterView createView(FilterModule module) {
        FilterView view = module.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
