package com.calrizo.calrizo.ui.modulelist.filter;

import e.a.d_2;

import f.a.a;

public final class FilterViewFactory implements a {

    /**
     * Returns the view held by the module, which is the fragment.
     */
    public static FilterView provideView(FilterModulesModule instance) {
        FilterView view = instance.provideView();
        d_2.d(view);
        return view;
    }
}
