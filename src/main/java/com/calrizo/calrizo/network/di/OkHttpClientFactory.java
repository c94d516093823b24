/*
 * Supplies the OkHttpClient for injection: get() takes a TokenAuthenticator from its provider and
 * asks NetworkModule.createOkHttpClient to build a client around it.
 */
package com.calrizo.calrizo.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<TokenAuthenticator> provider;

  public OkHttpClientFactory(NetworkModule module, Provider<TokenAuthenticator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<TokenAuthenticator> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  public static OkHttpClient proxyCreateOkHttpClient(NetworkModule instance,
      TokenAuthenticator tokenAuthenticator) {
    // Throws if the module returns null instead of a client.
    OkHttpClient client = instance.createOkHttpClient(tokenAuthenticator);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // createOkHttpClient builds a new client each time, so each get() yields a separate client
    // with its own authenticator.
    return proxyCreateOkHttpClient(module, provider.get());
  }
}
