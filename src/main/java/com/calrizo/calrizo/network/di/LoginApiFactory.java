package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.TokenApi;

import e.a.d_2;
import f.a.a;

import retrofit2.Retrofit;

public final class LoginApiFactory implements a<TokenApi> {
  private final NetworkModule module;

  private final a<Retrofit.Builder> provider;

  public LoginApiFactory(NetworkModule module, a<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LoginApiFactory create(NetworkModule module, a<Retrofit.Builder> provider) {
    return new LoginApiFactory(module, provider);
  }

  /**
   * provideLoginApi overwrites the passed builder's base URL in place, so whichever provider uses
   * a shared builder last decides its URL.
   */
  public static TokenApi proxyProvideLoginApi(NetworkModule instance, Retrofit.Builder retrofitBuilder) {
    TokenApi api = instance.provideLoginApi(retrofitBuilder);
    d_2.d(api);
    return api;
  }

  @Override
  public TokenApi get() {
    return proxyProvideLoginApi(module, provider.get());
  }
}
