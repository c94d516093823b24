/*
 * Supplies MemberAreaApi to Dagger by taking a MemberAreaRepository from its provider and
 * returning that same object as the interface. provideApi calls the module method, then returns
 * the repository argument itself after a not-null check, so the binding is the repository
 * instance.
 */
package com.calrizo.calrizo.group.api.memberarea;

public final class MemberAreaApiFactory implements dagger.internal.Factory<MemberAreaApi> {
   private final MemberAreaModule module;
   private final javax.inject.Provider<MemberAreaRepository> repositoryProvider;

   public MemberAreaApiFactory(MemberAreaModule module, javax.inject.Provider<MemberAreaRepository> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

   // The module binds the repository itself, which must not be null.
   public static MemberAreaApi provideApi(MemberAreaModule module, MemberAreaRepository repository) {
      module.provideMemberAreaApi(repository);
      // Dagger throws here if the provider gave null, so get never returns null.
      dagger.internal.Preconditions.checkNotNullFromProvides(repository);
      return repository;
   }

   @Override
   public MemberAreaApi get() {
      return provideApi(this.module, this.repositoryProvider.get());
   }
}
