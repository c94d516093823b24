/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): where the credentials
 * managers keep the tokens.
 */
package com.auth0.android.authentication.storage;

/**
 * Unlike the served interface, there are no Integer or Boolean entries.
 */
public interface Storage {
    void store(String name, String value);

    void store(String name, Long value);

    String retrieveString(String name);

    Long retrieveLong(String name);

    void remove(String name);
}
