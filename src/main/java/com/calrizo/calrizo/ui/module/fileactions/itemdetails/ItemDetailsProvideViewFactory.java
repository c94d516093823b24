package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

public final class ItemDetailsProvideViewFactory implements f.a.a {

  /** Proxies {@link ItemDetailsModule#provideView()}. */
  public static ItemDetailsScreen provideView(ItemDetailsModule instance) {
    // Yields the activity itself, as returned by ItemDetailsModule.provideView.
    ItemDetailsScreen view = instance.provideView();
    // rejects a null result of the module
    e.a.d_2.d(view);
    return view;
  }
}
