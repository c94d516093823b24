package com.calrizo.calrizo.ui.module.collaboration.files.presenter;

import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncScheduler;

import e.a.d_2;

import f.a.a;

public final class PresenterProviderFactory implements a {

  /**
   * Always returns the same presenter it receives; the module's return value is not used.
   */
  public static FileListSyncScheduler providePresenter(
      CollaborationModule module, CollaborationPresenter presenter) {
    module.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
