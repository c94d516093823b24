/*
 * Writes the presenter straight into the fragment's field, which onViewCreated later relies on.
 */
package com.calrizo.calrizo.ui.module.details;

public final class ModuleDetailsPresenterBinder {
  public static void injectPresenter(ModuleOverviewFragment fragment, ModuleDetailsContract presenter) {
    fragment.presenter = presenter;
  }
}
