/*
 * Creates a new ModuleFeaturesRepository through its default constructor on every get; it holds no
 * providers.
 */
package com.calrizo.calrizo.group.api.modulefeatures;

public final class ModuleFeaturesRepositoryFactory implements dagger.internal.Factory<ModuleFeaturesRepository> {
   public static ModuleFeaturesRepository newInstance() {
      return new ModuleFeaturesRepository();
   }

   @Override
   public ModuleFeaturesRepository get() {
      return newInstance();
   }
}
