/*
 * Defines the login session contract: reads of the stored ids, server URL and login mode, Auth0
 * client access, token refresh, saving and clearing credentials, and logout. Writes go through
 * edit, which hands a SettingsEdit an Editor whose setters change those stored values.
 */
package com.calrizo.calrizo.auth.session;

import com.calrizo.calrizo.data.settings.SettingsChangeTarget;
import com.calrizo.calrizo.data.settings.SettingsEdit;

public interface AuthSession {

	boolean isAuthenticated();

	Integer getUserId();

	String getEdmanUrl();

	String getRealmId();

	String getConnectionName();

	com.auth0.android.Auth0 getAuth0Client();

	String getExpiresAt();

	String refreshAccessToken();

	void clearCredentials();

	void logout();

	String getClientId();

	boolean isLoginApp();

	void saveCredentials(com.auth0.android.result.Credentials credentials);

	String getLoginAppRefreshToken();

	/**
	 * The access token last stored by refreshAccessToken, or "" before any.
	 */
	String getAccessToken();

	void edit(SettingsEdit<Editor> editor);

	/**
	 * Setter side of the session, passed to the SettingsEdit given to edit.
	 */
	interface Editor extends SettingsChangeTarget {

		void setRealmId(String realmId);

		void setConnectionName(String connectionName);

		void setEdmanUrl(String edmanUrl);

		void setUserId(Integer id);

		void setClientId(String clientId);

		void setTokens(String accessToken, String refreshToken);
	}
}
