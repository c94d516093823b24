package com.calrizo.calrizo.ui.module.details;

import e.a.d_2;

import f.a.a;

public final class ModuleDetailsPresenterFactory implements a {
  /**
   * Returns the presenter passed in; the result of getPresenter is not used.
   */
  public static ModuleDetailsContract proxyGetPresenter(
      ModuleDetailsModule instance, ModuleDetailsPresenter presenter) {
    instance.getPresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
