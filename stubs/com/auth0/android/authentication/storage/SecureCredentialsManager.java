/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the served secure
 * manager encrypts with Android's key store, which isn't here. This one keeps its credentials in
 * the Storage unencrypted, under keys of its own so it doesn't share them with a CredentialsManager
 * over the same Storage.
 */
package com.auth0.android.authentication.storage;

import android.content.Context;

import com.auth0.android.authentication.AuthenticationAPIClient;

public class SecureCredentialsManager extends CredentialsManager {
    public SecureCredentialsManager(Context context, AuthenticationAPIClient apiClient, Storage storage) {
        // The context is ignored; the served manager uses it to reach the key store.
        super(apiClient, storage, "com.auth0.secure.");
    }
}
