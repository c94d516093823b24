/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the served web sign-in
 * opens a browser on Auth0's service. This one signs in the account that the system property
 * "calrizo.account" names (default anna.berger@demo.example) and answers on the main thread with
 * credentials that the app's API replacement accepts: an unsigned JWT access token whose "email"
 * claim is the account, refresh token "refresh-" + account, valid for one hour. An empty property
 * fails the sign-in.
 */
package com.auth0.android.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

public class WebAuthProvider {
    public static final String ACCOUNT_PROPERTY = "calrizo.account";
    private static final long LIFETIME_MILLIS = 60 * 60 * 1000L;

    /** An unsigned JWT naming the account in its "sub" and "email" claims. */
    public static String accessToken(String account) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"sub\":\"" + account + "\",\"email\":\"" + account + "\"}";
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    public static Builder login(Auth0 account) {
        return new Builder(account);
    }

    public static class Builder {
        private final Auth0 account;
        private String scope = "openid profile email";

        Builder(Auth0 account) {
            this.account = account;
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        /**
         * The connection, connection scope, parameters, scheme and audience are all ignored, while
         * the served builder sends them with the authorize request.
         */
        public Builder withConnection(String connection) {
            return this;
        }

        public Builder withConnectionScope(String... connectionScope) {
            return this;
        }

        public Builder withParameters(Map<String, Object> parameters) {
            return this;
        }

        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder withAudience(String audience) {
            return this;
        }

        /**
         * The activity is never used.
         */
        public void start(Activity activity, final AuthCallback callback) {
            final String user = System.getProperty(ACCOUNT_PROPERTY, "anna.berger@demo.example");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (user.isEmpty()) {
                    callback.onFailure(new AuthenticationException("a0.authentication_canceled", "No account to sign in."));
                    return;
                }
                // The id token is the bare account name, not a JWT as the service issues.
                callback.onSuccess(new Credentials(user, accessToken(user), "Bearer", "refresh-" + user,
                        new Date(System.currentTimeMillis() + LIFETIME_MILLIS), scope));
            });
        }
    }
}
