package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import e.a.d_2;

import f.a.a;

public final class PresenterFactory implements a {

    /**
     * Exposes the GroupOverviewFiles instance as a GroupOverviewPresenter.
     */
    public static GroupOverviewPresenter provide(
            GroupOverviewFragmentModule instance, GroupOverviewFiles presenter) {
        instance.bindPresenter(presenter);
        d_2.d(presenter);
        return presenter;
    }
}
