/*
 * Builds a TokenAuthenticator in two steps: it constructs the authenticator from the injected
 * Context, then hands the authenticator's refresh-API and session providers to
 * TokenAuthenticatorInjector. The authenticator only works after both steps, so get() always runs
 * them together.
 */
package com.calrizo.calrizo.network.di;

import android.content.Context;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<RefreshTokenApi> loginProvider;

  private final Provider<AuthSession> userProvider;

  public TokenAuthenticatorFactory(Provider<Context> contextProvider,
      Provider<RefreshTokenApi> loginProvider, Provider<AuthSession> userProvider) {
    this.contextProvider = contextProvider;
    this.loginProvider = loginProvider;
    this.userProvider = userProvider;
  }

  public static TokenAuthenticatorFactory create(Provider<Context> contextProvider,
      Provider<RefreshTokenApi> loginProvider, Provider<AuthSession> userProvider) {
    return new TokenAuthenticatorFactory(contextProvider, loginProvider, userProvider);
  }

  /**
   * Takes only the Context, so the instance returned here has null provider fields until the
   * injector sets them.
   */
  public static TokenAuthenticator newInstance(Context context) {
    return new TokenAuthenticator(context);
  }

  @Override
  public TokenAuthenticator get() {
    // The providers themselves are stored, not their values, so the refresh API and the session
    // are resolved only when authenticate runs.
    TokenAuthenticator instance = newInstance(contextProvider.get());
    TokenAuthenticatorInjector.injectLoginProvider(instance, loginProvider);
    TokenAuthenticatorInjector.injectUserProvider(instance, userProvider);
    return instance;
  }
}
