package com.calrizo.calrizo.ui.community.filter;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("all")
public final class PresenterFactory implements a {
    public static FilterPresenter createPresenter(FilterModule module,
            FilterPresenterImpl presenter) {
        // providePresenter returns its argument, so the given presenter itself is returned.
        module.providePresenter(presenter);
        d_2.d(presenter);
        return presenter;
    }
}
