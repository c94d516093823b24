/*
 * Keeps the login session in a private shared-preferences file and, outside login-app mode, in
 * Auth0 credential managers. Setters only stage values and record their key in changedKeys. edit,
 * clearCredentials and refreshAccessToken then pass those keys to preferences.commit.
 * getAuth0Client must run before any method that uses credentialsManager, because only it creates
 * the managers; it also moves credentials out of the secure store through refreshCredentials.
 * getExpiresAt, refreshCredentials and fetchCredentials turn Auth0's callback API into blocking
 * calls by waiting on a lock until a callback fires.
 */
package com.calrizo.calrizo.auth.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calrizo.calrizo.data.settings.SettingsEdit;
import com.calrizo.calrizo.data.settings.SettingsEditor;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.models.analytics.AnalyticsEventRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import timber.log.Timber;

public class AuthSessionImpl implements AuthSession, AuthSession.Editor {

	private final Context context;
	private SecureCredentialsManager secureCredentialsManager;
	/**
	 * Set after construction by AuthSessionInjector and used only to post the login analytics
	 * event.
	 */
	CalriZoApi apiClient;
	/**
	 * Null until getAuth0Client runs, and each call of it that finds a client id replaces this
	 * with a new manager.
	 */
	private com.auth0.android.authentication.storage.CredentialsManager credentialsManager;
	private final SettingsEditor preferences;
	/**
	 * Keys touched by setters, handed to preferences.commit; this class never removes entries from
	 * it.
	 */
	private final Set<String> changedKeys = new HashSet<>();

	AuthSessionImpl(Context context) {
		this.context = context;
		// MODE_PRIVATE keeps the file readable only by this app.
		SharedPreferences preferences = context.getSharedPreferences("calrizo_credentials.prefs", Context.MODE_PRIVATE);
		this.preferences = new SettingsEditor(preferences);
	}

	@Override
	public boolean isAuthenticated() {
		// Login-app mode needs client id, realm id and the login-app access token all non-empty.
		// Otherwise Auth0 must hold valid credentials and client id and realm id must be set. For
		// example, a login-app session with an empty realm id is not authenticated.
		if (isLoginApp()) {
			return !(TextUtils.isEmpty(getClientId()) || TextUtils.isEmpty(getRealmId()) ||
				TextUtils.isEmpty(readLoginAppAccessToken()));
		}
		return credentialsManager.hasValidCredentials() && !(TextUtils.isEmpty(getClientId()) || TextUtils.isEmpty(getRealmId()));
	}

	@Override
	public Integer getUserId() {
		// -1 is the default for an absent key, so any negative value reads as null, while a stored
		// 0 returns 0.
		int userId = preferences.getPreferences().getInt("user_id", -1);
		if (userId < 0) return null;
		return userId;
	}

	@Override
	public String getEdmanUrl() {
		return this.preferences.getPreferences().getString("edman_url", null);
	}

	@Override
	public void setEdmanUrl(String url) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("edman_url");
		// Null removes the key, so getEdmanUrl falls back to its null default.
		if (url == null) {
			editor.remove("edman_url");
		} else {
			editor.putString("edman_url", url);
		}
	}

	@Override
	public String getRealmId() {
		return this.preferences.getPreferences().getString("realm_id", null);
	}

	@Override
	public void setRealmId(String realmId) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("realm_id");
		if (realmId == null) {
			editor.remove("realm_id");
		} else {
			editor.putString("realm_id", realmId);
		}
	}

	@Override
	public String getConnectionName() {
		return this.preferences.getPreferences().getString("connection_name", null);
	}

	@Override
	public void setConnectionName(String connectionName) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("connection_name");
		if (connectionName == null) {
			editor.remove("connection_name");
		} else {
			editor.putString("connection_name", connectionName);
		}
	}

	@Override
	public String getExpiresAt() {
		// Login-app mode keeps no Auth0 credentials, so "" is returned at once.
		if (isLoginApp()) return "";
		// One-element arrays let the anonymous callback write results that this method reads after
		// the wait. success is set on both outcomes, so it marks completion, not success.
		final String[] expiresIn = {null};
		final Object lock = new Object();
		final boolean[] success = {false};
		com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException> callback =
			new com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException>() {
				@Override
				public void onSuccess(com.auth0.android.result.Credentials credentials) {
					Date expiresAt = credentials.getExpiresAt();
					// Expiry as epoch milliseconds in a string, or "-1" without an expiry date; on
					// failure expiresIn stays null, so the caller gets null.
					String expiresAtStr = expiresAt != null ? String.valueOf(expiresAt.getTime()) : "-1";
					expiresIn[0] = expiresAtStr;
					synchronized (lock) {
						success[0] = true;
						lock.notifyAll();
					}
				}

				@Override
				public void onFailure(CredentialsManagerException error) {
					Timber.e(error, "Error getting expires in!");
					synchronized (lock) {
						success[0] = true;
						lock.notifyAll();
					}
				}
			};
		credentialsManager.getCredentials(callback);
		// Blocks the calling thread until a callback sets the flag; an interrupt is only printed
		// and the wait goes on.
		synchronized (lock) {
			while (!success[0]) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		return expiresIn[0];
	}

	@Override
	public void clearCredentials() {
		// If credentialsManager is still null, the first call throws, the exception is logged and
		// none of the preference keys below are cleared.
		try {
			credentialsManager.clearCredentials();
			// setTokens also stages login_app as true, so after clearing, isLoginApp reports true.
			setTokens(null, null);
			setRealmId(null);
			setUserId(null);
			setConnectionName(null);
			preferences.commit(changedKeys);
		} catch (Exception e) {
			Timber.d("Credentials manager not initialized");
		}
	}

	@Override
	public void logout() {
		// Builds credentialsManager while client_id is still stored, since getAuth0Client returns
		// early without it; the id is cleared only after this. If it is already empty, no manager
		// is created here.
		getAuth0Client();
		edit(editor -> {
			editor.setClientId(null);
		});
		clearCredentials();
		// Deletes this device's Firebase messaging token.
		FirebaseMessaging.getInstance().deleteToken();
	}

	private void clearStorage() {
		credentialsManager.clearCredentials();
	}

	@Override
	public void edit(SettingsEdit<Editor> editor) {
		this.preferences.getEditor();
		// Setters called by the lambda stage their changes; the commit below writes them along
		// with any other keys in changedKeys.
		editor.apply(this);
		preferences.commit(changedKeys);
	}

	@Override
	public String getClientId() {
		return this.preferences.getPreferences().getString("client_id", "");
	}

	@Override
	public void setUserId(Integer id) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("user_id");
		// A null value removes the key, so getUserId reads null again.
		if (id == null) {
			editor.remove("user_id");
		} else {
			editor.putInt("user_id", id);
		}
	}

	@Override
	public void setClientId(String clientId) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("client_id");
		if (clientId == null) {
			editor.remove("client_id");
		} else {
			editor.putString("client_id", clientId);
		}
	}

	@Override
	public boolean isLoginApp() {
		return this.preferences.getPreferences().getBoolean("login_app", false);
	}

	@Override
	public void setTokens(String accessToken, String refreshToken) {
		// Storing tokens switches the session into login-app mode, even when both tokens are null.
		setLoginApp(true);
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("refresh_token_login_app");
		editor.putString("refresh_token_login_app", refreshToken);
		this.changedKeys.add("access_token_login_app");
		editor.putString("access_token_login_app", accessToken);
	}

	public void setLoginApp(boolean mode) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("login_app");
		editor.putBoolean("login_app", mode);
	}

	@Override
	public void saveCredentials(com.auth0.android.result.Credentials credentials) {
		try {
			// Success stages login_app as false. On a CredentialsManagerException the stored
			// credentials are cleared and saving is tried once more without that flag change, and
			// a second failure is not caught here.
			storeCredentials(credentials);
			setLoginApp(false);
		} catch (CredentialsManagerException error) {
			clearStorage();
			storeCredentials(credentials);
		}
	}

	@Override
	public String getLoginAppRefreshToken() {
		return this.preferences.getPreferences().getString("refresh_token_login_app", "");
	}

	@Override
	public String refreshAccessToken() {
		String accessToken = "";
		// Login-app mode reads the stored token. Otherwise fetchCredentials blocks for Auth0
		// credentials, trying twice, and accessToken stays "" if both attempts fail.
		if (isLoginApp()) {
			accessToken = readLoginAppAccessToken();
		} else {
			com.auth0.android.result.Credentials credentials = fetchCredentials();
			if (credentials != null) {
				accessToken = credentials.getAccessToken();
			}
		}

		String persistedAccessToken = getAccessToken();
		// Only a non-empty token that differs from the persisted access_token is stored and
		// reported. With "abc" persisted, a fetched "xyz" is stored and the event is posted, while
		// a fetched "abc" or "" does neither.
		if (!TextUtils.isEmpty(accessToken) && !persistedAccessToken.equals(accessToken)) {
			try {
				// Waits three seconds on the calling thread before persisting; an interrupt is
				// only logged.
				Thread.sleep(3000);
			} catch (InterruptedException ex) {
				Timber.e(ex, "Cant sleep right now!");
			}

			this.preferences.getEditor();
			storeAccessToken(accessToken);

			preferences.commit(changedKeys);

			// Effectively final copy so the lambda below can capture it.
			String sentAccessToken = accessToken;
			// The event carries the literal string from Single.just, not a stored token. It is
			// sent on the io scheduler with errors only logged, so the returned value does not
			// wait for it.
			Single.just("refresh_token").map(refresh_token -> {
				AnalyticsEventRequest analyticsEventRequest = new AnalyticsEventRequest(
					"user_login",
					"android",
					System.currentTimeMillis(),
					refresh_token
				);
				return analyticsEventRequest;
			}).flatMapCompletable(analyticsEventRequest -> postAnalyticsEvent(sentAccessToken, analyticsEventRequest))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> {
				}, error -> {
					Timber.e(error, "Analytics error");
				});
		}
		return accessToken;
	}

	/**
	 * Reads a key separate from the access_token read by getAccessToken; isAuthenticated checks
	 * this one.
	 */
	private String readLoginAppAccessToken() {
		return this.preferences.getPreferences().getString("access_token_login_app", "");
	}

	public String getAccessToken() {
		return this.preferences.getPreferences().getString("access_token", "");
	}

	private void storeCredentials(com.auth0.android.result.Credentials credentials) {
		credentialsManager.saveCredentials(credentials);
	}

	private void storeAccessToken(String accessToken) {
		SharedPreferences.Editor editor = this.preferences.getEditor();
		this.changedKeys.add("access_token");
		if (accessToken == null) {
			editor.remove("access_token");
		} else {
			editor.putString("access_token", accessToken);
		}
	}

	private io.reactivex.CompletableSource postAnalyticsEvent(String accessToken, AnalyticsEventRequest analyticsEventRequest) throws Exception {
		return apiClient.sendAnalyticsEvent(accessToken, analyticsEventRequest);
	}

	@Override
	public com.auth0.android.Auth0 getAuth0Client() {
		// Without a stored client id this returns null and creates no manager, so
		// credentialsManager keeps its previous value.
		String clientId = getClientId();
		if (TextUtils.isEmpty(clientId)) {
			Timber.d("Client id is empty");
			return null;
		}
		com.auth0.android.Auth0 auth0 = new com.auth0.android.Auth0(clientId, "auth.tenant.example");
		auth0.setOIDCConformant(true);
		com.auth0.android.authentication.AuthenticationAPIClient authentication = new com.auth0.android.authentication.AuthenticationAPIClient(auth0);
		// The secure manager is created only on API 21 and above; below that refreshCredentials
		// does nothing.
		if (Build.VERSION.SDK_INT >= 21) {
			this.secureCredentialsManager = new SecureCredentialsManager(context, authentication, new SharedPreferencesStorage(context));
		}
		credentialsManager = new com.auth0.android.authentication.storage.CredentialsManager(authentication, new SharedPreferencesStorage(context));

		// credentialsManager must be assigned before this, because needsCredentialRefresh calls
		// isAuthenticated, which reads it.
		refreshCredentials();
		return auth0;
	}

	// Moves credentials from the secure store into the plain credentials manager
	private void refreshCredentials() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// needsCredentialRefresh also reads secureCredentialsManager, which getAuth0Client has
			// set on these API levels before calling here.
			if (!needsCredentialRefresh()) {
				return;
			}
			Object lock = new Object();
			boolean[] success = {false};
			boolean[] error = {false};
			com.auth0.android.result.Credentials[] credential = {null};
			com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException> callback =
				new com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException>() {
					@Override
					public void onSuccess(com.auth0.android.result.Credentials credentials) {
						credential[0] = credentials;
						synchronized (lock) {
							success[0] = true;
							lock.notifyAll();
						}
					}

					@Override
					public void onFailure(CredentialsManagerException exception) {
						Timber.e(exception, "Error getting expires in!");
						error[0] = true;
						synchronized (lock) {
							success[0] = true;
							lock.notifyAll();
						}
					}
				};
			// Blocks until the secure manager answers; the same callback object is reused for the
			// retry below.
			secureCredentialsManager.getCredentials(callback);
			synchronized (lock) {
				while (!success[0]) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// A failed request is retried once. If the retry also fails, credential[0] stays null
			// and nothing is moved below.
			if (error[0]) {
				synchronized (lock) {
					success[0] = false;
				}
				secureCredentialsManager.getCredentials(callback);
				synchronized (lock) {
					while (!success[0]) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				error[0] = false;
			}

			if (credential[0] == null) {
				return;
			}
			// Saves to the plain manager before clearing the secure store, so the secure copy is
			// removed only after saving returns.
			credentialsManager.saveCredentials(credential[0]);
			secureCredentialsManager.clearCredentials();
		}
	}

	/**
	 * Blocking read from credentialsManager with one retry after a failure, returning null when
	 * both attempts fail; getAuth0Client must have run first.
	 */
	private com.auth0.android.result.Credentials fetchCredentials() {
		Object lock = new Object();
		boolean[] success = {false};
		boolean[] error = {false};
		com.auth0.android.result.Credentials[] credential = {null};
		com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException> callback =
			new com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, CredentialsManagerException>() {
				@Override
				public void onSuccess(com.auth0.android.result.Credentials credentials) {
					credential[0] = credentials;
					synchronized (lock) {
						success[0] = true;
						lock.notifyAll();
					}
				}

				@Override
				public void onFailure(CredentialsManagerException err) {
					Timber.e(err, "Error getting expires in!");
					error[0] = true;
					synchronized (lock) {
						success[0] = true;
						lock.notifyAll();
					}
				}
			};
		credentialsManager.getCredentials(callback);
		synchronized (lock) {
			while (!success[0]) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		if (error[0]) {
			synchronized (lock) {
				// Resets the flag so the second wait blocks until the retry's callback fires.
				success[0] = false;
			}
			credentialsManager.getCredentials(callback);
			synchronized (lock) {
				while (!success[0]) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			error[0] = false;
		}

		return credential[0];
	}

	/**
	 * True only outside login-app mode, when not yet authenticated, on API 21 and above, when
	 * secureCredentialsManager.hasValidCredentials() holds, and when both the client id and realm id are set.
	 */
	public boolean needsCredentialRefresh() {
		if (isLoginApp()) {
			return false;
		}
		// Valid credentials already in the plain credentialsManager mean there is nothing to move.
		if (isAuthenticated()) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && secureCredentialsManager.hasValidCredentials() &&
			!TextUtils.isEmpty(getClientId()) && !TextUtils.isEmpty(getRealmId())) {
			return true;
		}
		return false;
	}
}
