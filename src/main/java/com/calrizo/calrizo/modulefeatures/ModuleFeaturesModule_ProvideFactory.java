/*
 * Provides ModuleFeatures from a ModuleFeaturesImpl: passes it through bindFeatures, throws if it
 * is null, and returns that same instance.
 */
package com.calrizo.calrizo.modulefeatures;

import dagger.internal.Preconditions;

public final class ModuleFeaturesModule_ProvideFactory {
  public static ModuleFeatures provideModuleFeatures(
      ModuleFeaturesModule instance, ModuleFeaturesImpl moduleFeatures) {
    instance.bindFeatures(moduleFeatures);
    Preconditions.checkNotNullFromProvides(moduleFeatures);
    return moduleFeatures;
  }
}
