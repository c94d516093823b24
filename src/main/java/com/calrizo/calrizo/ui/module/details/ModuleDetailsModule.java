/*
 * Provides the fragment as the details view, the presenter as its contract, and the module id
 * taken from the fragment's arguments.
 */
package com.calrizo.calrizo.ui.module.details;

public class ModuleDetailsModule {
  private final ModuleOverviewFragment fragment;
  private final ModuleDetailsView presenterOwner;

  ModuleDetailsModule(ModuleOverviewFragment fragment) {
    this.fragment = fragment;
    this.presenterOwner = fragment;
  }

  int getModuleId() {
    // A null fragment or missing arguments give -1, the same value returned when arg_module was
    // never put into the arguments.
    if (fragment != null) {
      if (fragment.getArguments() != null) {
        return fragment.getArguments()
            .getInt("arg_module", -1);
      }
    }
    return -1;
  }

  ModuleDetailsView getPresenterOwner() {
    return presenterOwner;
  }

  ModuleDetailsContract getPresenter(ModuleDetailsPresenter presenter) {
    return presenter;
  }
}
