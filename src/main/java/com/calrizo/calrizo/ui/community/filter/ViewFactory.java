package com.calrizo.calrizo.ui.community.filter;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("all")
public final class ViewFactory implements a {
    /**
     * Returns the activity the module was built with, used as its FilterView.
     */
    public static FilterView createView(FilterModule module) {
        FilterView view = module.provideView();
        d_2.d(view);
        return view;
    }
}
