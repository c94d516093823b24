package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import dagger.internal.Preconditions;

public final class QuizModuleProvider {

  /**
   * Passes the module through Preconditions.checkNotNullFromProvides. getModule returns null when the fragment has no arguments.
   */
  public static ModuleDb proxyGetModule(QuizSectionArguments instance) {
    ModuleDb module = instance.getModule();
    Preconditions.checkNotNullFromProvides(module);
    return module;
  }
}
