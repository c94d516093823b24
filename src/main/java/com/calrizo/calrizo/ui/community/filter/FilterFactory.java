/*
 * Supplies the initial filter selection from FilterModule, and fails through Dagger's null check
 * if the module returns null.
 */
package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class FilterFactory {
    public static FilterSelection createFilter(FilterModule module) {
        FilterSelection filter = module.provideFilter();
        Preconditions.checkNotNullFromProvides(filter);
        return filter;
    }
}
