/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the result of a web
 * sign-in.
 */
package com.auth0.android.provider;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

/**
 * The served interface also has a Dialog failure callback, which this one lacks.
 */
public interface AuthCallback {
    void onFailure(AuthenticationException exception);

    void onSuccess(Credentials credentials);
}
