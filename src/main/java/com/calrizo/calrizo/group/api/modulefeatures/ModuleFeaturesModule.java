/*
 * Binds ModuleFeaturesApi to ModuleFeaturesRepository by returning the given repository unchanged.
 */
package com.calrizo.calrizo.group.api.modulefeatures;

public class ModuleFeaturesModule {
   ModuleFeaturesApi provideModuleFeaturesApi(ModuleFeaturesRepository repository) {
      return repository;
   }
}
