/*
 * Passes a presenter through CollaborationModule and returns it as a FileListSyncScheduler. The
 * module's return value is discarded; the argument itself is returned.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.presenter;

import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncScheduler;

import dagger.internal.Preconditions;

public final class PresenterProviderFactory {

  public static FileListSyncScheduler providePresenter(
      CollaborationModule module, CollaborationPresenter presenter) {
    module.providePresenter(presenter);
    // Throws if the presenter is null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
