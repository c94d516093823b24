package com.calrizo.calrizo.modulefeatures;

import e.a.d_2;

public final class ModuleFeaturesModule_ProvideFactory {
  public static ModuleFeatures provideModuleFeatures(
      ModuleFeaturesModule instance, ModuleFeaturesImpl moduleFeatures) {
    // The result of the binding call is unused; the given instance itself is returned.
    instance.bindFeatures(moduleFeatures);
    d_2.d(moduleFeatures);
    return moduleFeatures;
  }
}
