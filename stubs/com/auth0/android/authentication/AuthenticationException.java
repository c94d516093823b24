/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): a failed sign-in or
 * token renewal.
 */
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {
    private final String code;

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
