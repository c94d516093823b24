package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import e.a.d_2;

import f.a.a;

public final class ProvideModuleFactory implements a {
  /**
   * Passes on whatever provideModule returns, including null when the fragment has no arguments.
   */
  public static ModuleDb provideModule(SectionListModule instance) {
    ModuleDb module = instance.provideModule();
    d_2.d(module);
    return module;
  }
}
