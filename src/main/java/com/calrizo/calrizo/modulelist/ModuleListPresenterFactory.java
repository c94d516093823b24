package com.calrizo.calrizo.modulelist;

import dagger.internal.Preconditions;

import f.a.a;

public final class ModuleListPresenterFactory implements a {
  /**
   * A static provider. The module's presenter is checked through Preconditions before it is
   * returned.
   */
  public static ModuleListPresenter providePresenter(ModuleListModule instance,
      ModuleListPresenterImpl providePresenterImplProvider) {
    ModuleListPresenter provided = instance.providePresenter(providePresenterImplProvider);
    Preconditions.d(provided);
    return provided;
  }
}
