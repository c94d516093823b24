package com.calrizo.calrizo.ui.module;

import e.a.d_2;

import f.a.a;

public final class ModuleOverviewViewFactory implements a {
  /**
   * Returns exactly the view the module provided, after passing it to d_2.d.
   */
  public static ModuleOverviewView proxyProvideOverviewPresenter(ModuleOverviewModule instance) {
    ModuleOverviewView view = instance.provideOverviewPresenter();
    d_2.d(view);
    return view;
  }
}
