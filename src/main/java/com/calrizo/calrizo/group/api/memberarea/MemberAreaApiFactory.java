package com.calrizo.calrizo.group.api.memberarea;

public final class MemberAreaApiFactory implements f.a.a<MemberAreaApi> {
   private final MemberAreaModule module;
   private final f.a.a<MemberAreaRepository> repositoryProvider;

   public MemberAreaApiFactory(MemberAreaModule module, f.a.a<MemberAreaRepository> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

   // The module binds the repository itself, which must not be null.
   public static MemberAreaApi provideApi(MemberAreaModule module, MemberAreaRepository repository) {
      // Called only for its binding. The result is discarded and the argument is returned.
      module.provideMemberAreaApi(repository);
      e.a.d_2.d(repository);
      return repository;
   }

   @Override
   public MemberAreaApi get() {
      // The provider is queried on every call.
      return provideApi(this.module, this.repositoryProvider.get());
   }
}
