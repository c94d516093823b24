package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.PasswordChangeApi;

import e.a.d_2;
import f.a.a;

import retrofit2.Retrofit;

public final class AuthApiFactory implements a<PasswordChangeApi> {
  private final NetworkModule module;

  private final a<Retrofit.Builder> provider;

  public AuthApiFactory(NetworkModule module, a<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthApiFactory create(NetworkModule module, a<Retrofit.Builder> provider) {
    return new AuthApiFactory(module, provider);
  }

  /**
   * provideAuthApi sets the base URL in place on the builder passed here; a builder shared with
   * another API factory would carry that URL over.
   */
  public static PasswordChangeApi proxyProvideAuthApi(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    PasswordChangeApi api = instance.provideAuthApi(retrofitBuilder);
    d_2.d(api);
    return api;
  }

  @Override
  public PasswordChangeApi get() {
    return proxyProvideAuthApi(module, provider.get());
  }
}
