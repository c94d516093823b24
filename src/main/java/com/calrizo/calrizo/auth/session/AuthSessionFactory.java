/*
 * Supplies AuthSessionImpl instances to dagger. get builds a session from the provided Context,
 * then sets its apiClient through AuthSessionInjector, because the constructor takes only the
 * Context. Each get call makes a new instance. create and newInstance are static entry points to
 * the same construction.
 */
package com.calrizo.calrizo.auth.session;

import android.content.Context;

import com.calrizo.calrizo.group.CalriZoApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSessionFactory implements Factory<AuthSessionImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CalriZoApi> apiClientProvider;

  public AuthSessionFactory(Provider<Context> contextProvider,
      Provider<CalriZoApi> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AuthSessionImpl get() {
    AuthSessionImpl instance = newInstance(contextProvider.get());
    AuthSessionInjector.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  public static AuthSessionFactory create(Provider<Context> contextProvider,
      Provider<CalriZoApi> apiClientProvider) {
    return new AuthSessionFactory(contextProvider, apiClientProvider);
  }

  public static AuthSessionImpl newInstance(Context context) {
    return new AuthSessionImpl(context);
  }
}
