/*
 * Supplies a Retrofit.Builder for injection: get() takes an OkHttpClient from its provider and
 * asks NetworkModule.createRetrofitBuilder to wrap it.
 */
package com.calrizo.calrizo.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> provider;

  public RetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> provider) {
    return new RetrofitBuilderFactory(module, provider);
  }

  public static Retrofit.Builder proxyCreateRetrofitBuilder(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Throws if the module returns null instead of a builder.
    Retrofit.Builder builder = instance.createRetrofitBuilder(okHttpClient);
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }

  @Override
  public Retrofit.Builder get() {
    // createRetrofitBuilder makes a new builder on each call, so base-URL and adapter changes made
    // by one provide method stay on that builder object.
    return proxyCreateRetrofitBuilder(module, provider.get());
  }
}
