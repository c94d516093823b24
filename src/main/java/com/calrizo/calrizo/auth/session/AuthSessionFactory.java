package com.calrizo.calrizo.auth.session;

import android.content.Context;

import com.calrizo.calrizo.group.CalriZoApi;

import f.a.a;

/**
 * Builds a new AuthSessionImpl on every get(), then fills apiClient through field injection.
 */
public final class AuthSessionFactory implements a<AuthSessionImpl> {
  private final a<Context> contextProvider;

  private final a<CalriZoApi> apiClientProvider;

  public AuthSessionFactory(a<Context> contextProvider,
      a<CalriZoApi> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AuthSessionImpl get() {
    AuthSessionImpl instance = newInstance(contextProvider.get());
    AuthSessionInjector.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  public static AuthSessionFactory create(a<Context> contextProvider,
      a<CalriZoApi> apiClientProvider) {
    return new AuthSessionFactory(contextProvider, apiClientProvider);
  }

  /**
   * The instance's apiClient stays null until AuthSessionInjector sets it.
   */
  public static AuthSessionImpl newInstance(Context context) {
    return new AuthSessionImpl(context);
  }
}
