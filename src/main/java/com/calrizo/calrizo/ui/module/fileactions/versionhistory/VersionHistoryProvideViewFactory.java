package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import dagger.internal.Preconditions;

public final class VersionHistoryProvideViewFactory {

  /** Proxies {@link VersionHistoryModule#provideView()}. */
  public static VersionHistoryView provideView(VersionHistoryModule instance) {
    // Yields the activity itself, as returned by VersionHistoryModule.provideView.
    VersionHistoryView view = instance.provideView();
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
