/*
 * Exposes the module's presenter binding as a static call: it passes the presenter to
 * provideModulePresenter, null-checks that presenter and returns it.
 */
package com.calrizo.calrizo.ui.module;

import dagger.internal.Preconditions;

public final class ModuleContractFactory {
  public static ModuleOverviewContract proxyProvideModulePresenter(
      ModuleOverviewModule instance, ModuleOverviewPresenter presenter) {
    instance.provideModulePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
