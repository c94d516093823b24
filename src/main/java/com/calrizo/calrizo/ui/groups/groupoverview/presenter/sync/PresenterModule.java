/*
 * Exposes a FileSyncPresenter as SyncPresenter by returning the same object.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync;

import com.calrizo.calrizo.ui.groups.groupoverview.presenter.SyncPresenter;

public class PresenterModule {
    SyncPresenter asPresenter(FileSyncPresenter presenter) {
        return presenter;
    }
}
