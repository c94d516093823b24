/*
 * Supplies TokenApi for injection: get() takes a Retrofit.Builder from its provider, and
 * NetworkModule.provideLoginApi sets the login base URL on it and builds the service.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.TokenApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiFactory implements Factory<TokenApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> provider;

  public LoginApiFactory(NetworkModule module, Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LoginApiFactory create(NetworkModule module, Provider<Retrofit.Builder> provider) {
    return new LoginApiFactory(module, provider);
  }

  /**
   * A null service from the module throws here instead of being injected.
   */
  public static TokenApi proxyProvideLoginApi(NetworkModule instance, Retrofit.Builder retrofitBuilder) {
    TokenApi api = instance.provideLoginApi(retrofitBuilder);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public TokenApi get() {
    // The builder is fetched on each get(), and provideLoginApi changes its base URL in place.
    return proxyProvideLoginApi(module, provider.get());
  }
}
