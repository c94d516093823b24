/*
 * Supplies the main CalriZoApi service for injection: get() takes a Retrofit.Builder from its
 * provider and passes it with the NetworkModule to provideApiService, which sets the base URL and
 * the RxJava adapter and then builds the service.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.CalriZoApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<CalriZoApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> provider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit.Builder> provider) {
    return new ApiServiceFactory(module, provider);
  }

  /**
   * The module's result is null-checked here, so a null service throws at injection time instead
   * of reaching callers.
   */
  public static CalriZoApi proxyProvideApiService(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    CalriZoApi api = instance.provideApiService(retrofitBuilder);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public CalriZoApi get() {
    return proxyProvideApiService(module, provider.get());
  }
}
