package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

public final class VersionHistoryProvideViewFactory implements f.a.a {

  /** Proxies {@link VersionHistoryModule#provideView()}. */
  public static VersionHistoryView provideView(VersionHistoryModule instance) {
    // Yields the activity itself, as returned by VersionHistoryModule.provideView.
    VersionHistoryView view = instance.provideView();
    // rejects a null result of the module
    e.a.d_2.d(view);
    return view;
  }
}
