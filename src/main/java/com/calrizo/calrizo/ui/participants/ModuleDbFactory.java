package com.calrizo.calrizo.ui.participants;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import e.a.d_2;

import f.a.a;

public final class ModuleDbFactory implements a {

  /**
   * Returns whatever ParticipantsModule resolves from the intent's module id.
   */
  public static ModuleDb provideModuleDb(ParticipantsModule instance) {
    ModuleDb module = instance.provideModuleDb();
    d_2.d(module);
    return module;
  }
}
