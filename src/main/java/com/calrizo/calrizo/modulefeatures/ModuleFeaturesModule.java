/*
 * Binds ModuleFeatures to ModuleFeaturesImpl by returning the argument unchanged.
 */
package com.calrizo.calrizo.modulefeatures;

public class ModuleFeaturesModule {

  ModuleFeatures bindFeatures(ModuleFeaturesImpl moduleFeatures) {
    return moduleFeatures;
  }

}
