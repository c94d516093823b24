package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.ui.community.filter.model.FilterState;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class FilterFactory {
    /**
     * Returns the module's filter, which provideFilter never leaves null.
     */
    public static FilterState createFilter(FilterModule module) {
        FilterState filter = module.provideFilter();
        Preconditions.checkNotNullFromProvides(filter);
        return filter;
    }
}
