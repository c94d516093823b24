/*
 * Builds RefreshTokenRepository instances for Dagger. Each get call creates a fresh repository
 * through the package-private constructor, then fills five inherited collaborators by field
 * injection through ApiPresenterInjector. The providers are held unresolved until get, so each
 * call fetches its dependencies from them anew. A repository is usable only after this injection,
 * since refreshAsync and refresh read the cache and preferences fields.
 */
package com.calrizo.calrizo.g.g.session;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class RefreshTokenRepositoryFactory implements dagger.internal.Factory<RefreshTokenRepository> {
   private final javax.inject.Provider<NetworkStateChecker> clientProvider;
   private final javax.inject.Provider<CalriZoApi> authProvider;
   private final javax.inject.Provider<EduSearchApi> storageProvider;
   private final javax.inject.Provider<TokenApi> networkProvider;
   private final javax.inject.Provider<AuthSession> databaseProvider;

   public RefreshTokenRepositoryFactory(javax.inject.Provider<NetworkStateChecker> clientProvider, javax.inject.Provider<CalriZoApi> authProvider, javax.inject.Provider<EduSearchApi> storageProvider, javax.inject.Provider<TokenApi> networkProvider, javax.inject.Provider<AuthSession> databaseProvider) {
      this.clientProvider = clientProvider;
      this.authProvider = authProvider;
      this.storageProvider = storageProvider;
      this.networkProvider = networkProvider;
      this.databaseProvider = databaseProvider;
   }

   /**
    * Static equivalent of the constructor; takes the same five providers in the same order.
    */
   public static RefreshTokenRepositoryFactory create(javax.inject.Provider<NetworkStateChecker> clientProvider, javax.inject.Provider<CalriZoApi> authProvider, javax.inject.Provider<EduSearchApi> storageProvider, javax.inject.Provider<TokenApi> networkProvider, javax.inject.Provider<AuthSession> databaseProvider) {
      return new RefreshTokenRepositoryFactory(clientProvider, authProvider, storageProvider, networkProvider, databaseProvider);
   }

   /**
    * Returns a repository with none of its collaborators set; only get performs the injection.
    */
   public static RefreshTokenRepository newInstance() {
      return new RefreshTokenRepository();
   }

   @Override
   public RefreshTokenRepository get() {
      // A new instance on every call, so two get calls never share a repository.
      RefreshTokenRepository repository = newInstance();
      // clientProvider supplies the NetworkStateChecker, authProvider the CalriZoApi,
      // storageProvider the EduSearchApi, networkProvider the TokenApi, and databaseProvider the
      // AuthSession.
      ApiPresenterInjector.setConnectivityChecker(repository, this.clientProvider.get());
      ApiPresenterInjector.setSession(repository, this.authProvider.get());
      ApiPresenterInjector.setUserStore(repository, this.storageProvider.get());
      // The TokenApi behind refreshToken and refreshTokenCall reaches the repository through
      // setCache, and the AuthSession used to store tokens through setPreferences.
      ApiPresenterInjector.setCache(repository, this.networkProvider.get());
      ApiPresenterInjector.setPreferences(repository, this.databaseProvider.get());
      return repository;
   }
}
