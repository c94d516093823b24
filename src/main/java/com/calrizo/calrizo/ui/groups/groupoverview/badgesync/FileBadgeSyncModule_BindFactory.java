package com.calrizo.calrizo.ui.groups.groupoverview.badgesync;

import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewInteractor;

import e.a.d_2;

import f.a.a;

public final class FileBadgeSyncModule_BindFactory implements a {
  /**
   * Passes the receiver through the module binding, then returns that same receiver as the
   * interactor.
   */
  public static GroupOverviewInteractor bindSyncController(FileBadgeSyncModule module, FileBadgeSyncReceiver receiver) {
    module.bindSyncController(receiver);
    d_2.d(receiver);
    return receiver;
  }
}
