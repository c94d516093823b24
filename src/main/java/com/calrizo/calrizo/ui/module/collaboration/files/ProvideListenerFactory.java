/*
 * Returns the fragment from FileListModule as the CollaborationFilesView, throwing if the module
 * yields null.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import dagger.internal.Preconditions;

public final class ProvideListenerFactory {
  public static CollaborationFilesView provideListener(FileListModule module) {
    CollaborationFilesView listener = module.provideListener();
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
