/*
 * Asks ParticipantsModule for the current module record and passes the result through Dagger's
 * not-null check before returning it.
 */
package com.calrizo.calrizo.ui.participants;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import dagger.internal.Preconditions;

public final class ModuleDbFactory {

  public static ModuleDb provideModuleDb(ParticipantsModule instance) {
    ModuleDb module = instance.provideModuleDb();
    Preconditions.checkNotNullFromProvides(module);
    return module;
  }
}
