package com.calrizo.calrizo.network.di;

import android.content.Context;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;

import f.a.a;

/**
 * Passes providers, not instances, so the session and refresh API are resolved at each
 * authenticate() call.
 */
public final class TokenAuthenticatorFactory implements a<TokenAuthenticator> {
  private final a<Context> contextProvider;

  private final a<RefreshTokenApi> loginProvider;

  private final a<AuthSession> userProvider;

  public TokenAuthenticatorFactory(a<Context> contextProvider,
      a<RefreshTokenApi> loginProvider, a<AuthSession> userProvider) {
    this.contextProvider = contextProvider;
    this.loginProvider = loginProvider;
    this.userProvider = userProvider;
  }

  public static TokenAuthenticatorFactory create(a<Context> contextProvider,
      a<RefreshTokenApi> loginProvider, a<AuthSession> userProvider) {
    return new TokenAuthenticatorFactory(contextProvider, loginProvider, userProvider);
  }

  public static TokenAuthenticator newInstance(Context context) {
    return new TokenAuthenticator(context);
  }

  @Override
  public TokenAuthenticator get() {
    // The constructor sets only the broadcaster. Both providers must be injected before the
    // instance handles any 401, or authenticate() throws NullPointerException.
    TokenAuthenticator instance = newInstance(contextProvider.get());
    TokenAuthenticatorInjector.injectLoginProvider(instance, loginProvider);
    TokenAuthenticatorInjector.injectUserProvider(instance, userProvider);
    return instance;
  }
}
