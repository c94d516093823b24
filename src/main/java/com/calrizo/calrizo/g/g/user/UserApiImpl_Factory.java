/*
 * Builds UserApiImpl objects for dependency injection. UserApiImpl is constructed empty, and get()
 * then sets its five inherited dependencies through ApiPresenterInjector from the stored
 * providers. The instance is returned only after all five setters have run, because the user
 * methods read the connectivity checker and session set here. create() and the constructor only
 * keep the providers, and nothing is resolved until get() is called. Every get() produces a new
 * UserApiImpl and queries each provider again, so any sharing of the underlying services is
 * decided by those providers.
 */
package com.calrizo.calrizo.g.g.user;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class UserApiImpl_Factory implements dagger.internal.Factory<UserApiImpl> {
  /**
   * Supplies the NetworkStateChecker that uploadFile and getUser consult before sending.
   */
  private final javax.inject.Provider<NetworkStateChecker> apiClientProvider;

  /**
   * Supplies the CalriZoApi that becomes the session for all three user methods.
   */
  private final javax.inject.Provider<CalriZoApi> apiGatewayProvider;

  private final javax.inject.Provider<EduSearchApi> authManagerProvider;

  private final javax.inject.Provider<TokenApi> dataStoreProvider;

  private final javax.inject.Provider<AuthSession> localStoreProvider;

  public UserApiImpl_Factory(
      javax.inject.Provider<NetworkStateChecker> apiClientProvider,
      javax.inject.Provider<CalriZoApi> apiGatewayProvider,
      javax.inject.Provider<EduSearchApi> authManagerProvider,
      javax.inject.Provider<TokenApi> dataStoreProvider,
      javax.inject.Provider<AuthSession> localStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiGatewayProvider = apiGatewayProvider;
    this.authManagerProvider = authManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public UserApiImpl get() {
    // The bare instance has no session or checker yet. The setters below must run before it is
    // used.
    UserApiImpl instance = newInstance();
    ApiPresenterInjector.setConnectivityChecker(instance, apiClientProvider.get());
    ApiPresenterInjector.setSession(instance, apiGatewayProvider.get());
    ApiPresenterInjector.setUserStore(instance, authManagerProvider.get());
    ApiPresenterInjector.setCache(instance, dataStoreProvider.get());
    ApiPresenterInjector.setPreferences(instance, localStoreProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory and does not call any of them.
   */
  public static UserApiImpl_Factory create(
      javax.inject.Provider<NetworkStateChecker> apiClientProvider,
      javax.inject.Provider<CalriZoApi> apiGatewayProvider,
      javax.inject.Provider<EduSearchApi> authManagerProvider,
      javax.inject.Provider<TokenApi> dataStoreProvider,
      javax.inject.Provider<AuthSession> localStoreProvider) {
    return new UserApiImpl_Factory(
        apiClientProvider,
        apiGatewayProvider,
        authManagerProvider,
        dataStoreProvider,
        localStoreProvider);
  }

  /**
   * Creates the object with no dependencies set. Only get() completes it.
   */
  public static UserApiImpl newInstance() {
    return new UserApiImpl();
  }
}
