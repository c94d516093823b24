/*
 * Supplies the presenter interface for a GroupOverviewFiles; bindPresenter's result is discarded
 * and the null check throws if presenter is null.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import dagger.internal.Preconditions;

public final class PresenterFactory {

    public static GroupOverviewPresenter provide(
            GroupOverviewFragmentModule instance, GroupOverviewFiles presenter) {
        instance.bindPresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
