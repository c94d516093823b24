package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import dagger.internal.Preconditions;

/**
 * Hands out the injected ItemDetailsPresenterImpl under the ItemDetailsPresenter interface.
 */
public final class ItemDetailsProvidePresenterFactory {

  /** Proxies {@link ItemDetailsModule#providePresenter(ItemDetailsPresenterImpl)}. */
  public static ItemDetailsPresenter providePresenter(
      ItemDetailsModule instance, ItemDetailsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
