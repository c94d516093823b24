/*
 * Writes TokenAuthenticator's package-private provider fields directly;
 * TokenAuthenticatorFactory.get() calls both methods right after construction, and authenticate
 * needs both set.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;

import javax.inject.Provider;

public final class TokenAuthenticatorInjector {
  public static void injectUserProvider(TokenAuthenticator instance,
      Provider<AuthSession> userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectLoginProvider(TokenAuthenticator instance,
      Provider<RefreshTokenApi> loginProvider) {
    instance.loginProvider = loginProvider;
  }
}
