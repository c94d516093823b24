/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): keeps one set of
 * credentials in a Storage under its key prefix. Expired credentials with a refresh token are
 * renewed through the AuthenticationAPIClient. Callbacks fire on the calling thread.
 */
package com.auth0.android.authentication.storage;

import android.text.TextUtils;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;

import java.util.Date;

public class CredentialsManager {
    private final AuthenticationAPIClient apiClient;
    private final Storage storage;
    private final String prefix;

    public CredentialsManager(AuthenticationAPIClient apiClient, Storage storage) {
        this(apiClient, storage, "com.auth0.");
    }

    CredentialsManager(AuthenticationAPIClient apiClient, Storage storage, String prefix) {
        this.apiClient = apiClient;
        this.storage = storage;
        this.prefix = prefix;
    }

    public void saveCredentials(Credentials credentials) {
        if (credentials == null || credentials.getExpiresAt() == null
                || (TextUtils.isEmpty(credentials.getAccessToken()) && TextUtils.isEmpty(credentials.getIdToken()))) {
            throw new CredentialsManagerException("Credentials must have a valid date of expiration and a valid access_token or id_token value.");
        }
        storage.store(prefix + "access_token", credentials.getAccessToken());
        storage.store(prefix + "refresh_token", credentials.getRefreshToken());
        storage.store(prefix + "id_token", credentials.getIdToken());
        storage.store(prefix + "token_type", credentials.getType());
        storage.store(prefix + "expires_at", credentials.getExpiresAt().getTime());
        storage.store(prefix + "scope", credentials.getScope());
    }

    public void getCredentials(BaseCallback<Credentials, CredentialsManagerException> callback) {
        Credentials stored = readCredentials();
        if (stored == null) {
            callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
            return;
        }
        if (!isExpired(stored)) {
            callback.onSuccess(stored);
            return;
        }
        if (stored.getRefreshToken() == null) {
            callback.onFailure(new CredentialsManagerException("Credentials have expired and no Refresh Token was available to renew them."));
            return;
        }
        Credentials renewed;
        try {
            // Renewal finishes before the callback fires. A refresh token without the stub
            // client's "refresh-" form ends as the wrapped failure below; so does a save of the
            // renewed credentials that throws.
            renewed = apiClient.renewAuth(stored.getRefreshToken());
            saveCredentials(renewed);
        } catch (RuntimeException e) {
            callback.onFailure(new CredentialsManagerException("An error occurred while trying to use the Refresh Token to renew the Credentials.", e));
            return;
        }
        callback.onSuccess(renewed);
    }

    public boolean hasValidCredentials() {
        Credentials stored = readCredentials();
        return stored != null && (!isExpired(stored) || stored.getRefreshToken() != null);
    }

    public void clearCredentials() {
        for (String key : new String[]{"access_token", "refresh_token", "id_token", "token_type", "expires_at", "scope"}) {
            storage.remove(prefix + key);
        }
    }

    private Credentials readCredentials() {
        String accessToken = storage.retrieveString(prefix + "access_token");
        String idToken = storage.retrieveString(prefix + "id_token");
        Long expiresAt = storage.retrieveLong(prefix + "expires_at");
        if ((TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(idToken)) || expiresAt == null) {
            return null;
        }
        return new Credentials(idToken, accessToken, storage.retrieveString(prefix + "token_type"),
                storage.retrieveString(prefix + "refresh_token"), new Date(expiresAt),
                storage.retrieveString(prefix + "scope"));
    }

    private static boolean isExpired(Credentials credentials) {
        return credentials.getExpiresAt().getTime() <= System.currentTimeMillis();
    }
}
