/*
 * Exposes the CollaborationFilesPresenter as the FileListSyncPresenter after the module's binding,
 * throwing if it is null.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory {
  public static FileListSyncPresenter providePresenter(FileListModule module,
      CollaborationFilesPresenter presenter) {
    module.bindPresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
