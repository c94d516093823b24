package com.calrizo.calrizo.group.api.moduleusers;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

/**
 * Creates a new ModuleUsersRepository on every get() and then fills its inherited fields from five
 * providers.
 */
public final class ModuleUsersRepositoryFactory implements f.a.a<ModuleUsersRepository> {
   private final f.a.a<NetworkStateChecker> apiClientProvider;
   private final f.a.a<CalriZoApi> apiProvider;
   private final f.a.a<EduSearchApi> networkProvider;
   private final f.a.a<TokenApi> sessionProvider;
   private final f.a.a<AuthSession> moduleApiProvider;

   public ModuleUsersRepositoryFactory(f.a.a<NetworkStateChecker> apiClientProvider, f.a.a<CalriZoApi> apiProvider, f.a.a<EduSearchApi> networkProvider, f.a.a<TokenApi> sessionProvider, f.a.a<AuthSession> moduleApiProvider) {
      this.apiClientProvider = apiClientProvider;
      this.apiProvider = apiProvider;
      this.networkProvider = networkProvider;
      this.sessionProvider = sessionProvider;
      this.moduleApiProvider = moduleApiProvider;
   }

   public static ModuleUsersRepositoryFactory create(f.a.a<NetworkStateChecker> apiClientProvider, f.a.a<CalriZoApi> apiProvider, f.a.a<EduSearchApi> networkProvider, f.a.a<TokenApi> sessionProvider, f.a.a<AuthSession> moduleApiProvider) {
      return new ModuleUsersRepositoryFactory(apiClientProvider, apiProvider, networkProvider, sessionProvider, moduleApiProvider);
   }

   /**
    * Returns an instance with no dependencies set. Callers must set them, as get() does.
    */
   public static ModuleUsersRepository newInstance() {
      return new ModuleUsersRepository();
   }

   @Override
   public ModuleUsersRepository get() {
      ModuleUsersRepository repository = newInstance();
      // apiClientProvider supplies the NetworkStateChecker, apiProvider the CalriZoApi,
      // networkProvider the EduSearchApi, sessionProvider the TokenApi, and moduleApiProvider the
      // AuthSession.
      ApiPresenterInjector.setConnectivityChecker(repository, this.apiClientProvider.get());
      ApiPresenterInjector.setSession(repository, this.apiProvider.get());
      ApiPresenterInjector.setUserStore(repository, this.networkProvider.get());
      ApiPresenterInjector.setCache(repository, this.sessionProvider.get());
      ApiPresenterInjector.setPreferences(repository, this.moduleApiProvider.get());
      return repository;
   }
}
