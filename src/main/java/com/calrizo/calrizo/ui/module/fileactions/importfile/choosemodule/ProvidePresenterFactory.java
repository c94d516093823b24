package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import e.a.d_2;

/**
 * Supplies the concrete presenter, bound to the ChooseModulePresenter interface.
 */
public final class ProvidePresenterFactory implements f.a.a {

  public static ChooseModulePresenter providePresenter(ChooseModuleModule instance, ChooseModulePresenterImpl realPresenter) {
    instance.asPresenter(realPresenter);
    d_2.d(realPresenter);
    return realPresenter;
  }
}
