/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the authentication
 * API client. Its only job here is renewing tokens, which it computes from the account named in
 * the refresh token ("refresh-" + account) instead of asking Auth0's service. The real renewAuth
 * returns a request object; this one answers at once.
 */
package com.auth0.android.authentication;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;

import java.util.Date;

public class AuthenticationAPIClient {
    private static final String REFRESH_PREFIX = "refresh-";
    private static final long LIFETIME_MILLIS = 60 * 60 * 1000L;

    private final Auth0 auth0;

    public AuthenticationAPIClient(Auth0 auth0) {
        this.auth0 = auth0;
    }

    public Credentials renewAuth(String refreshToken) {
        if (refreshToken == null || !refreshToken.startsWith(REFRESH_PREFIX)
                || refreshToken.length() == REFRESH_PREFIX.length()) {
            throw new AuthenticationException("invalid_grant", "Unknown or invalid refresh token.");
        }
        String account = refreshToken.substring(REFRESH_PREFIX.length());
        // The id token is just the account name, the scope is null, and the expiry is one hour
        // from now, not a server's answer.
        return new Credentials(account, WebAuthProvider.accessToken(account), "Bearer", refreshToken,
                new Date(System.currentTimeMillis() + LIFETIME_MILLIS), null);
    }
}
