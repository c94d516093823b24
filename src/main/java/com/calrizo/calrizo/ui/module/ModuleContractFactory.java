package com.calrizo.calrizo.ui.module;

import e.a.d_2;

import f.a.a;

public final class ModuleContractFactory implements a {
  /**
   * Returns the presenter passed in; the result of provideModulePresenter is not used.
   */
  public static ModuleOverviewContract proxyProvideModulePresenter(
      ModuleOverviewModule instance, ModuleOverviewPresenter presenter) {
    instance.provideModulePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
