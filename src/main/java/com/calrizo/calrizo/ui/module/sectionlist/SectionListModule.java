/*
 * Supplies the section list's dependencies from one SectionListFragment, which also serves as the
 * callbacks, and reads the module and section id from its arguments. A missing argument bundle
 * yields a null module and section id -1. An unknown module id yields a fresh ModuleDb instead of
 * null.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;

public class SectionListModule {

  private final SectionListCallbacks callbacks;
  private final SectionListFragment fragment;

  SectionListModule(SectionListFragment fragment) {
    this.callbacks = fragment;
    this.fragment = fragment;
  }

  ModuleDb provideModule() {
    if (fragment == null || fragment.getArguments() == null) {
      return null;
    }

    final ModuleDb module =
      RealmQueries.getModuleById(fragment.getArguments().getInt("arg_module", -1));
    return module == null ? new ModuleDb() : module;
  }

  int provideSectionId() {
    if (fragment == null || fragment.getArguments() == null) {
      return -1;
    }
    return fragment.getArguments().getInt("arg_section_id", -1);
  }

  SectionListCallbacks provideCallbacks() {
    return callbacks;
  }

  SectionListPresenter bindPresenterView(SectionListPresenterImpl presenter) {
    return presenter;
  }
}
