/*
 * Sets the fragment's package-private presenter field, so it works only from inside this package.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

public final class PresenterInjector {

  public static void injectPresenter(ChooseModuleFragment instance, ChooseModulePresenter presenter) {
    instance.presenter = presenter;
  }
}
