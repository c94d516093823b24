package com.calrizo.calrizo.ui.module.details;

import dagger.internal.Preconditions;

public final class ModuleDetailsPresenterFactory {
  /**
   * Returns the presenter passed in; the result of getPresenter is not used.
   */
  public static ModuleDetailsContract proxyGetPresenter(
      ModuleDetailsModule instance, ModuleDetailsPresenter presenter) {
    instance.getPresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
