/*
 * Sets the activity's package-private presenter field directly during injection.
 */
package com.calrizo.calrizo.ui.module;

public final class ModuleOverviewInjector {

  public static void injectPresenter(ModuleOverviewActivity instance, ModuleOverviewPresenter presenter) {
    instance.modulePresenter = presenter;
  }

}
