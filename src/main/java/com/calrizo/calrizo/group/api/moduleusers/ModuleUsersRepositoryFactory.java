/*
 * Builds ModuleUsersRepository instances for Dagger. Each get call creates a fresh repository
 * through the package-private constructor, then fills five inherited collaborators by field
 * injection through ApiPresenterInjector. The providers are held unresolved until get, so each
 * call fetches its dependencies anew. The connectivity checker and the session client set here are
 * what every fetch method in the repository reads.
 */
package com.calrizo.calrizo.group.api.moduleusers;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class ModuleUsersRepositoryFactory implements dagger.internal.Factory<ModuleUsersRepository> {
   private final javax.inject.Provider<NetworkStateChecker> apiClientProvider;
   private final javax.inject.Provider<CalriZoApi> apiProvider;
   private final javax.inject.Provider<EduSearchApi> networkProvider;
   private final javax.inject.Provider<TokenApi> sessionProvider;
   private final javax.inject.Provider<AuthSession> moduleApiProvider;

   public ModuleUsersRepositoryFactory(javax.inject.Provider<NetworkStateChecker> apiClientProvider, javax.inject.Provider<CalriZoApi> apiProvider, javax.inject.Provider<EduSearchApi> networkProvider, javax.inject.Provider<TokenApi> sessionProvider, javax.inject.Provider<AuthSession> moduleApiProvider) {
      this.apiClientProvider = apiClientProvider;
      this.apiProvider = apiProvider;
      this.networkProvider = networkProvider;
      this.sessionProvider = sessionProvider;
      this.moduleApiProvider = moduleApiProvider;
   }

   /**
    * Static equivalent of the constructor; takes the same five providers in the same order.
    */
   public static ModuleUsersRepositoryFactory create(javax.inject.Provider<NetworkStateChecker> apiClientProvider, javax.inject.Provider<CalriZoApi> apiProvider, javax.inject.Provider<EduSearchApi> networkProvider, javax.inject.Provider<TokenApi> sessionProvider, javax.inject.Provider<AuthSession> moduleApiProvider) {
      return new ModuleUsersRepositoryFactory(apiClientProvider, apiProvider, networkProvider, sessionProvider, moduleApiProvider);
   }

   /**
    * Returns a repository with none of its collaborators set; only get performs the injection.
    */
   public static ModuleUsersRepository newInstance() {
      return new ModuleUsersRepository();
   }

   @Override
   public ModuleUsersRepository get() {
      // A new instance on every call, so two get calls never share a repository.
      ModuleUsersRepository repository = newInstance();
      // apiClientProvider supplies the NetworkStateChecker, apiProvider the CalriZoApi,
      // networkProvider the EduSearchApi, sessionProvider the TokenApi, and moduleApiProvider the
      // AuthSession.
      ApiPresenterInjector.setConnectivityChecker(repository, this.apiClientProvider.get());
      // The CalriZoApi passed to setSession comes from apiProvider.
      ApiPresenterInjector.setSession(repository, this.apiProvider.get());
      ApiPresenterInjector.setUserStore(repository, this.networkProvider.get());
      ApiPresenterInjector.setCache(repository, this.sessionProvider.get());
      // The AuthSession comes from moduleApiProvider and goes to setPreferences; none of the fetch
      // methods shown read it directly.
      ApiPresenterInjector.setPreferences(repository, this.moduleApiProvider.get());
      return repository;
   }
}
