/*
 * Supplies the module's FilterView, which is the fragment itself, and throws if it is null.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterViewProvider {
    public static FilterView provideView(FilterFragmentModule instance) {
        FilterView view = instance.getView();
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
