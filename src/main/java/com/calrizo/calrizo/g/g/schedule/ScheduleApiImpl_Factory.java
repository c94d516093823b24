package com.calrizo.calrizo.g.g.schedule;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

/**
 * Each get() returns a new ScheduleApiImpl wired through ApiPresenterInjector; no instance is
 * shared.
 */
public final class ScheduleApiImpl_Factory implements f.a.a<ScheduleApiImpl> {
  private final f.a.a<NetworkStateChecker> apiClientProvider;

  private final f.a.a<CalriZoApi> apiGatewayProvider;

  private final f.a.a<EduSearchApi> authManagerProvider;

  private final f.a.a<TokenApi> dataStoreProvider;

  private final f.a.a<AuthSession> localStoreProvider;

  public ScheduleApiImpl_Factory(
      f.a.a<NetworkStateChecker> apiClientProvider,
      f.a.a<CalriZoApi> apiGatewayProvider,
      f.a.a<EduSearchApi> authManagerProvider,
      f.a.a<TokenApi> dataStoreProvider,
      f.a.a<AuthSession> localStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiGatewayProvider = apiGatewayProvider;
    this.authManagerProvider = authManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ScheduleApiImpl get() {
    // The setters below fill the inherited fields; the instance is not ready for use until every
    // one of them has run.
    ScheduleApiImpl instance = newInstance();
    // Each provider is queried once per get(); match arguments by their generic type, since the
    // field names do not say what is supplied.
    ApiPresenterInjector.setConnectivityChecker(instance, apiClientProvider.get());
    ApiPresenterInjector.setSession(instance, apiGatewayProvider.get());
    ApiPresenterInjector.setUserStore(instance, authManagerProvider.get());
    ApiPresenterInjector.setCache(instance, dataStoreProvider.get());
    ApiPresenterInjector.setPreferences(instance, localStoreProvider.get());
    return instance;
  }

  public static ScheduleApiImpl_Factory create(
      f.a.a<NetworkStateChecker> apiClientProvider,
      f.a.a<CalriZoApi> apiGatewayProvider,
      f.a.a<EduSearchApi> authManagerProvider,
      f.a.a<TokenApi> dataStoreProvider,
      f.a.a<AuthSession> localStoreProvider) {
    return new ScheduleApiImpl_Factory(
        apiClientProvider,
        apiGatewayProvider,
        authManagerProvider,
        dataStoreProvider,
        localStoreProvider);
  }

  /**
   * Returns an instance with no dependencies set; only get() injects them.
   */
  public static ScheduleApiImpl newInstance() {
    return new ScheduleApiImpl();
  }
}
