/*
 * Supplies EduSearchApi for injection. Unlike the other Retrofit-backed factories it needs two
 * inputs, a Retrofit.Builder and the AuthSession, because NetworkModule.provideLoginService may
 * take its base URL from the session rather than from the builder.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements Factory<EduSearchApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<AuthSession> authSessionProvider;

  public LoginServiceFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<AuthSession> authSessionProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.authSessionProvider = authSessionProvider;
  }

  public static LoginServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<AuthSession> authSessionProvider) {
    return new LoginServiceFactory(module, retrofitBuilderProvider, authSessionProvider);
  }

  /**
   * The session's URL, when non-empty, replaces the builder's base URL before build; a null
   * service from the module throws here.
   */
  public static EduSearchApi proxyProvideLoginService(NetworkModule instance,
      Retrofit.Builder retrofitBuilder, AuthSession authSession) {
    EduSearchApi api = instance.provideLoginService(retrofitBuilder, authSession);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public EduSearchApi get() {
    // Both providers are read on each get(), so the service uses whatever session URL is current
    // at that moment; a service built earlier keeps the base URL it was built with.
    return proxyProvideLoginService(module, retrofitBuilderProvider.get(), authSessionProvider.get());
  }
}
