/*
 * Supplies SyncPresenter: it calls asPresenter, then null-checks and returns the given
 * FileSyncPresenter itself, throwing on null.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync;

import com.calrizo.calrizo.ui.groups.groupoverview.presenter.SyncPresenter;

import dagger.internal.Preconditions;

public final class PresenterProvider {
    public static SyncPresenter provide(PresenterModule module, FileSyncPresenter presenter) {
        module.asPresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
