/*
 * Supplies ModuleFeaturesApi to Dagger by taking a ModuleFeaturesRepository from its provider and
 * returning that same object as the interface. provideModuleFeatures calls the module method, then
 * returns the repository argument after a not-null check, so the binding is the repository
 * instance itself.
 */
package com.calrizo.calrizo.group.api.modulefeatures;

public final class ModuleFeaturesApiFactory implements dagger.internal.Factory<ModuleFeaturesApi> {
   private final ModuleFeaturesModule module;
   private final javax.inject.Provider<ModuleFeaturesRepository> repositoryProvider;

   public ModuleFeaturesApiFactory(ModuleFeaturesModule module, javax.inject.Provider<ModuleFeaturesRepository> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

   // The module binds the repository itself, which must not be null.
   public static ModuleFeaturesApi provideModuleFeatures(ModuleFeaturesModule module, ModuleFeaturesRepository repository) {
      module.provideModuleFeaturesApi(repository);
      // Dagger throws here if the provider gave null, so get never returns null.
      dagger.internal.Preconditions.checkNotNullFromProvides(repository);
      return repository;
   }

   @Override
   public ModuleFeaturesApi get() {
      return provideModuleFeatures(this.module, this.repositoryProvider.get());
   }
}
