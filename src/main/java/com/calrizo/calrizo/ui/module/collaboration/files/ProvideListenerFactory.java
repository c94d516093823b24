package com.calrizo.calrizo.ui.module.collaboration.files;

import e.a.d_2;

import f.a.a;

public final class ProvideListenerFactory implements a {
  /**
   * The listener handed out is the same fragment the module was built with.
   */
  public static CollaborationFilesView provideListener(FileListModule module) {
    CollaborationFilesView listener = module.provideListener();
    d_2.d(listener);
    return listener;
  }
}
