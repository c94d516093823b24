/*
 * Supplies PasswordChangeApi for injection: get() takes a Retrofit.Builder from its provider and
 * hands it to NetworkModule.provideAuthApi, which points the builder at the auth base URL (or the
 * calrizo.api system property) and builds the service.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.PasswordChangeApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiFactory implements Factory<PasswordChangeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> provider;

  public AuthApiFactory(NetworkModule module, Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthApiFactory create(NetworkModule module, Provider<Retrofit.Builder> provider) {
    return new AuthApiFactory(module, provider);
  }

  /**
   * A null service from the module makes Preconditions throw here rather than be injected.
   */
  public static PasswordChangeApi proxyProvideAuthApi(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    PasswordChangeApi api = instance.provideAuthApi(retrofitBuilder);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public PasswordChangeApi get() {
    // The builder is fetched on every get(), and provideAuthApi overwrites its base URL in place.
    return proxyProvideAuthApi(module, provider.get());
  }
}
