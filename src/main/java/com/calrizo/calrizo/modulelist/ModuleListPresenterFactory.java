/*
 * Gets the presenter from the module, and checkNotNullFromProvides throws a NullPointerException
 * if the module returns null.
 */
package com.calrizo.calrizo.modulelist;

import dagger.internal.Preconditions;

public final class ModuleListPresenterFactory {
  public static ModuleListPresenter providePresenter(ModuleListModule instance,
      ModuleListPresenterImpl providePresenterImplProvider) {
    ModuleListPresenter provided = instance.providePresenter(providePresenterImplProvider);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
