package com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync;

import com.calrizo.calrizo.ui.groups.groupoverview.presenter.SyncPresenter;

import e.a.d_2;

import f.a.a;

public final class PresenterProvider implements a {
    /**
     * Binds the presenter through the module and returns the very instance passed in, typed as
     * SyncPresenter.
     */
    public static SyncPresenter provide(PresenterModule module, FileSyncPresenter presenter) {
        module.asPresenter(presenter);
        d_2.d(presenter);
        return presenter;
    }
}
