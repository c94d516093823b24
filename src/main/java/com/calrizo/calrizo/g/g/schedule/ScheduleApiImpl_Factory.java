/*
 * Builds ScheduleApiImpl objects for dependency injection. It holds five providers, and get()
 * resolves them only when called. get() creates a bare ScheduleApiImpl and then sets its
 * connectivity checker, session, user store, cache and preferences through ApiPresenterInjector.
 * The instance is returned only after all five setters have run, because the schedule methods read
 * the connectivity checker and session set here. Each get() builds a new ScheduleApiImpl. Whether
 * the dependencies themselves are shared is decided by the providers passed to the constructor or
 * to create().
 */
package com.calrizo.calrizo.g.g.schedule;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class ScheduleApiImpl_Factory implements dagger.internal.Factory<ScheduleApiImpl> {
  /**
   * Supplies the NetworkStateChecker that getSchedule and getScheduleEvents consult before any
   * request.
   */
  private final javax.inject.Provider<NetworkStateChecker> apiClientProvider;

  /**
   * Supplies the CalriZoApi used as the session for getEvents and getModuleEvents.
   */
  private final javax.inject.Provider<CalriZoApi> apiGatewayProvider;

  private final javax.inject.Provider<EduSearchApi> authManagerProvider;

  private final javax.inject.Provider<TokenApi> dataStoreProvider;

  private final javax.inject.Provider<AuthSession> localStoreProvider;

  public ScheduleApiImpl_Factory(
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
  public ScheduleApiImpl get() {
    // The object has no dependencies yet. The setters below complete it before it is returned.
    ScheduleApiImpl instance = newInstance();
    ApiPresenterInjector.setConnectivityChecker(instance, apiClientProvider.get());
    ApiPresenterInjector.setSession(instance, apiGatewayProvider.get());
    ApiPresenterInjector.setUserStore(instance, authManagerProvider.get());
    ApiPresenterInjector.setCache(instance, dataStoreProvider.get());
    ApiPresenterInjector.setPreferences(instance, localStoreProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory without calling them.
   */
  public static ScheduleApiImpl_Factory create(
      javax.inject.Provider<NetworkStateChecker> apiClientProvider,
      javax.inject.Provider<CalriZoApi> apiGatewayProvider,
      javax.inject.Provider<EduSearchApi> authManagerProvider,
      javax.inject.Provider<TokenApi> dataStoreProvider,
      javax.inject.Provider<AuthSession> localStoreProvider) {
    return new ScheduleApiImpl_Factory(
        apiClientProvider,
        apiGatewayProvider,
        authManagerProvider,
        dataStoreProvider,
        localStoreProvider);
  }

  /**
   * Returns an instance with nothing injected. get() is the path that sets its dependencies.
   */
  public static ScheduleApiImpl newInstance() {
    return new ScheduleApiImpl();
  }
}
