package com.calrizo.calrizo.ui.module.sectionlist;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {
  /**
   * Returns the same presenter instance, typed as its interface.
   */
  public static SectionListPresenter provideView(SectionListModule instance,
                                                 SectionListPresenterImpl param1) {
    instance.bindPresenterView(param1);
    Preconditions.checkNotNullFromProvides(param1);
    return param1;
  }
}
