package com.calrizo.calrizo.ui.module;

import dagger.internal.Preconditions;

public final class ModuleOverviewViewFactory {
  /**
   * Returns exactly the view the module provided, after passing it to Preconditions.checkNotNullFromProvides.
   */
  public static ModuleOverviewView proxyProvideOverviewPresenter(ModuleOverviewModule instance) {
    ModuleOverviewView view = instance.provideOverviewPresenter();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
