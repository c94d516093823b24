package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import dagger.internal.Preconditions;

public final class ItemDetailsProvideViewFactory {

  /** Proxies {@link ItemDetailsModule#provideView()}. */
  public static ItemDetailsScreen provideView(ItemDetailsModule instance) {
    // Yields the activity itself, as returned by ItemDetailsModule.provideView.
    ItemDetailsScreen view = instance.provideView();
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
