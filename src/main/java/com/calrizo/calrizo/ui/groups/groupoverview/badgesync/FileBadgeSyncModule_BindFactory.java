/*
 * Calls the module's binding method, then uses Dagger's Preconditions to throw if the receiver is
 * null, and returns the receiver itself as the interactor.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.badgesync;

import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewInteractor;

import dagger.internal.Preconditions;

public final class FileBadgeSyncModule_BindFactory {
  public static GroupOverviewInteractor bindSyncController(FileBadgeSyncModule module, FileBadgeSyncReceiver receiver) {
    module.bindSyncController(receiver);
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
