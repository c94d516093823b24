/*
 * Hands Dagger the section's ModuleDb from SectionModule; Dagger's check throws
 * NullPointerException when that method returns null.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import dagger.internal.Preconditions;

public final class ProvideModuleFactory
{
  public static ModuleDb provideModule(SectionModule instance)
  {
    ModuleDb result = instance.provideModule();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
