package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.ui.community.filter.model.FilterState;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("all")
public final class FilterFactory implements a {
    /**
     * Returns the module's filter, which provideFilter never leaves null.
     */
    public static FilterState createFilter(FilterModule module) {
        FilterState filter = module.provideFilter();
        d_2.d(filter);
        return filter;
    }
}
