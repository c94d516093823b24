/*
 * Dagger factory that builds a TenantRepository from the AppSettings provider, then fills its
 * inherited dependencies through ApiPresenterInjector. Each get() call runs get() on all six
 * providers and returns a new repository; the factory caches nothing. create and
 * createTenantRepository give the same construction as static calls.
 */
package com.calrizo.calrizo.g.g.tenant;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

/**
 * Field names do not match what they hold. apiProvider supplies AppSettings, featureProvider the
 * NetworkStateChecker, moduleProvider the CalriZoApi, tenantProvider the EduSearchApi,
 * settingsProvider the TokenApi and networkProvider the AuthSession.
 */
public final class TenantRepositoryFactory implements dagger.internal.Factory<TenantRepository> {
  private final javax.inject.Provider<AppSettings> apiProvider;

  private final javax.inject.Provider<NetworkStateChecker> featureProvider;

  private final javax.inject.Provider<CalriZoApi> moduleProvider;

  private final javax.inject.Provider<EduSearchApi> tenantProvider;

  private final javax.inject.Provider<TokenApi> settingsProvider;

  private final javax.inject.Provider<AuthSession> networkProvider;

  public TenantRepositoryFactory(
      javax.inject.Provider<AppSettings> apiProvider,
      javax.inject.Provider<NetworkStateChecker> featureProvider,
      javax.inject.Provider<CalriZoApi> moduleProvider,
      javax.inject.Provider<EduSearchApi> tenantProvider,
      javax.inject.Provider<TokenApi> settingsProvider,
      javax.inject.Provider<AuthSession> networkProvider) {
    this.apiProvider = apiProvider;
    this.featureProvider = featureProvider;
    this.moduleProvider = moduleProvider;
    this.tenantProvider = tenantProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TenantRepository get() {
    // The repository must exist before the setters below can receive it; its settings come from
    // apiProvider.
    TenantRepository instance = createTenantRepository(apiProvider.get());
    // setConnectivityChecker gets the NetworkStateChecker, setSession the CalriZoApi, setUserStore
    // the EduSearchApi, setCache the TokenApi and setPreferences the AuthSession.
    ApiPresenterInjector.setConnectivityChecker(instance, featureProvider.get());
    ApiPresenterInjector.setSession(instance, moduleProvider.get());
    ApiPresenterInjector.setUserStore(instance, tenantProvider.get());
    ApiPresenterInjector.setCache(instance, settingsProvider.get());
    ApiPresenterInjector.setPreferences(instance, networkProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TenantRepositoryFactory create(
      javax.inject.Provider<AppSettings> apiProvider,
      javax.inject.Provider<NetworkStateChecker> featureProvider,
      javax.inject.Provider<CalriZoApi> moduleProvider,
      javax.inject.Provider<EduSearchApi> tenantProvider,
      javax.inject.Provider<TokenApi> settingsProvider,
      javax.inject.Provider<AuthSession> networkProvider) {
    return new TenantRepositoryFactory(apiProvider, featureProvider, moduleProvider, tenantProvider, settingsProvider, networkProvider);
  }

  /**
   * Passes only the settings; only get() also applies the five injector setters.
   */
  public static TenantRepository createTenantRepository(AppSettings settings) {
    return new TenantRepository(settings);
  }
};
