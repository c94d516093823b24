package com.calrizo.calrizo.network.di;

import e.a.d_2;
import f.a.a;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements a<Retrofit.Builder> {
  private final NetworkModule module;

  private final a<OkHttpClient> provider;

  public RetrofitBuilderFactory(NetworkModule module, a<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      a<OkHttpClient> provider) {
    return new RetrofitBuilderFactory(module, provider);
  }

  public static Retrofit.Builder proxyCreateRetrofitBuilder(NetworkModule instance,
      OkHttpClient okHttpClient) {
    Retrofit.Builder builder = instance.createRetrofitBuilder(okHttpClient);
    d_2.d(builder);
    return builder;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get() returns a new builder holding only the converter and client, with no base URL;
    // the API providers must set one before building.
    return proxyCreateRetrofitBuilder(module, provider.get());
  }
}
