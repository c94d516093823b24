/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): credentials that can't
 * be stored, found or renewed.
 */
package com.auth0.android.authentication.storage;

import com.auth0.android.Auth0Exception;

public class CredentialsManagerException extends Auth0Exception {
    public CredentialsManagerException(String message) {
        super(message);
    }

    public CredentialsManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
