package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.CalriZoApi;

import e.a.d_2;
import f.a.a;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements a<CalriZoApi> {
  private final NetworkModule module;

  private final a<Retrofit.Builder> provider;

  public ApiServiceFactory(NetworkModule module, a<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory create(NetworkModule module, a<Retrofit.Builder> provider) {
    return new ApiServiceFactory(module, provider);
  }

  /**
   * provideApiService also adds a call adapter factory to the builder it gets, and that builder
   * keeps it if reused for another API.
   */
  public static CalriZoApi proxyProvideApiService(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    CalriZoApi api = instance.provideApiService(retrofitBuilder);
    d_2.d(api);
    return api;
  }

  @Override
  public CalriZoApi get() {
    return proxyProvideApiService(module, provider.get());
  }
}
