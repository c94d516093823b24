package com.calrizo.calrizo.ui.modulelist.filter;

import e.a.d_2;

import f.a.a;

public final class FilterPresenterFactory implements a {

    /**
     * Calls the module, then returns the same implementation instance.
     */
    public static FilterPresenter providePresenter(FilterModulesModule instance, FilterPresenterImpl presenter) {
        instance.providePresenter(presenter);
        d_2.d(presenter);
        return presenter;
    }
}
