package com.calrizo.calrizo.ui.module.sectionlist;

import e.a.d_2;

import f.a.a;

public final class ProvideViewFactory implements a {
  /**
   * Returns the same presenter instance, typed as its interface.
   */
  public static SectionListPresenter provideView(SectionListModule instance,
                                                 SectionListPresenterImpl param1) {
    instance.bindPresenterView(param1);
    d_2.d(param1);
    return param1;
  }
}
