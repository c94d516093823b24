/*
 * Builds QuizApiImpl objects for dependency injection. QuizApiImpl has no constructor arguments,
 * so get() first creates a bare instance and then fills its five inherited BaseApiPresenter
 * dependencies through ApiPresenterInjector. The values come from the five providers held by this
 * factory. create() and the constructor only store the providers; nothing is resolved until get()
 * runs. Each get() call makes a new QuizApiImpl and asks every provider again, so whether
 * instances or dependencies are shared depends on those providers, not on this factory.
 */
package com.calrizo.calrizo.g.g.quiz;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class QuizApiImpl_Factory implements dagger.internal.Factory<QuizApiImpl> {
  /**
   * Supplies the NetworkStateChecker that becomes the instance's connectivity checker.
   */
  private final javax.inject.Provider<NetworkStateChecker> apiClientProvider;

  /**
   * Supplies the CalriZoApi set as the session that QuizApiImpl uses for every request.
   */
  private final javax.inject.Provider<CalriZoApi> apiGatewayProvider;

  private final javax.inject.Provider<EduSearchApi> authManagerProvider;

  private final javax.inject.Provider<TokenApi> dataStoreProvider;

  private final javax.inject.Provider<AuthSession> localStoreProvider;

  public QuizApiImpl_Factory(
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
  public QuizApiImpl get() {
    // Until the five setters below have run, the instance's dependencies are unset. It must not be
    // returned or used before then.
    QuizApiImpl instance = newInstance();
    // Quiz methods read the connectivity checker set here before each request.
    ApiPresenterInjector.setConnectivityChecker(instance, apiClientProvider.get());
    ApiPresenterInjector.setSession(instance, apiGatewayProvider.get());
    ApiPresenterInjector.setUserStore(instance, authManagerProvider.get());
    ApiPresenterInjector.setCache(instance, dataStoreProvider.get());
    ApiPresenterInjector.setPreferences(instance, localStoreProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling any of them.
   */
  public static QuizApiImpl_Factory create(
      javax.inject.Provider<NetworkStateChecker> apiClientProvider,
      javax.inject.Provider<CalriZoApi> apiGatewayProvider,
      javax.inject.Provider<EduSearchApi> authManagerProvider,
      javax.inject.Provider<TokenApi> dataStoreProvider,
      javax.inject.Provider<AuthSession> localStoreProvider) {
    return new QuizApiImpl_Factory(
        apiClientProvider,
        apiGatewayProvider,
        authManagerProvider,
        dataStoreProvider,
        localStoreProvider);
  }

  /**
   * Creates the object without injecting anything. A caller that uses this directly must set the
   * BaseApiPresenter dependencies itself, as get() does.
   */
  public static QuizApiImpl newInstance() {
    return new QuizApiImpl();
  }
}
