package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Hands out the injected VersionHistoryPresenterImpl under the VersionHistoryPresenter interface,
 * unchanged.
 */
public final class VersionHistoryProvidePresenterFactory implements f.a.a {

  /** Proxies {@link VersionHistoryModule#providePresenter(VersionHistoryPresenterImpl)}. */
  public static VersionHistoryPresenter providePresenter(
      VersionHistoryModule instance, VersionHistoryPresenterImpl presenter) {
    instance.providePresenter(presenter);
    // rejects a null result of the module
    e.a.d_2.d(presenter);
    return presenter;
  }
}
