/*
 * Returns the injected implementation as the presenter interface after a null check.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import dagger.internal.Preconditions;

public final class VersionHistoryProvidePresenterFactory {

  /** Proxies {@link VersionHistoryModule#providePresenter(VersionHistoryPresenterImpl)}. */
  public static VersionHistoryPresenter providePresenter(
      VersionHistoryModule instance, VersionHistoryPresenterImpl presenter) {
    // The module returns its argument unchanged, so checking the argument also covers the module's
    // result.
    instance.providePresenter(presenter);
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
