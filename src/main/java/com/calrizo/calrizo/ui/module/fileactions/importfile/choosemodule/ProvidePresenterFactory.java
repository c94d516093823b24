/*
 * Provides the injected ChooseModulePresenterImpl as the ChooseModulePresenter interface, and
 * fails on null.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory {

  public static ChooseModulePresenter providePresenter(ChooseModuleModule instance, ChooseModulePresenterImpl realPresenter) {
    instance.asPresenter(realPresenter);
    Preconditions.checkNotNullFromProvides(realPresenter);
    return realPresenter;
  }
}
