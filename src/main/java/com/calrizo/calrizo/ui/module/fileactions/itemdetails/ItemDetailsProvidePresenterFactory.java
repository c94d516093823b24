package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Hands out the injected ItemDetailsPresenterImpl under the ItemDetailsPresenter interface.
 */
public final class ItemDetailsProvidePresenterFactory implements f.a.a {

  /** Proxies {@link ItemDetailsModule#providePresenter(ItemDetailsPresenterImpl)}. */
  public static ItemDetailsPresenter providePresenter(
      ItemDetailsModule instance, ItemDetailsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    // rejects a null result of the module
    e.a.d_2.d(presenter);
    return presenter;
  }
}
