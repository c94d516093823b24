package com.calrizo.calrizo.network.di;

import e.a.d_2;
import f.a.a;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements a<OkHttpClient> {
  private final NetworkModule module;

  private final a<TokenAuthenticator> provider;

  public OkHttpClientFactory(NetworkModule module, a<TokenAuthenticator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      a<TokenAuthenticator> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  public static OkHttpClient proxyCreateOkHttpClient(NetworkModule instance,
      TokenAuthenticator tokenAuthenticator) {
    OkHttpClient client = instance.createOkHttpClient(tokenAuthenticator);
    d_2.d(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    return proxyCreateOkHttpClient(module, provider.get());
  }
}
