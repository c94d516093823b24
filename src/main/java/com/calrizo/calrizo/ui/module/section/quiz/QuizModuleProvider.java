package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import e.a.d_2;

import f.a.a;

public final class QuizModuleProvider implements a {

  /**
   * Passes the module through d_2.d. getModule returns null when the fragment has no arguments.
   */
  public static ModuleDb proxyGetModule(QuizSectionArguments instance) {
    ModuleDb module = instance.getModule();
    d_2.d(module);
    return module;
  }
}
