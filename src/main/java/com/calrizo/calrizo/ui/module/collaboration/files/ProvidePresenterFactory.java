package com.calrizo.calrizo.ui.module.collaboration.files;

import e.a.d_2;

import f.a.a;

public final class ProvidePresenterFactory implements a {
  /**
   * Returns the given presenter instance. The result of bindPresenter is not used.
   */
  public static FileListSyncPresenter providePresenter(FileListModule module,
      CollaborationFilesPresenter presenter) {
    module.bindPresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
