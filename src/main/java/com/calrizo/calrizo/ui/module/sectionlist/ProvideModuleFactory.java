/*
 * Gets the module record from SectionListModule, which returns null when the fragment has no
 * arguments, so the null check throws in that case.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import dagger.internal.Preconditions;

public final class ProvideModuleFactory {
  public static ModuleDb provideModule(SectionListModule instance) {
    ModuleDb module = instance.provideModule();
    Preconditions.checkNotNullFromProvides(module);
    return module;
  }
}
