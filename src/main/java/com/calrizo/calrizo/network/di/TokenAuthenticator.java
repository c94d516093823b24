/*
 * Acts as the OkHttp authenticator: after an unauthorized response it trades the session's refresh
 * token for a new access token and retries the request with it. It returns null, so OkHttp gives
 * up, when the session is not a login-app session or the failed request carried no Bearer header.
 * A failed refresh logs the session out and broadcasts an unauthorized intent.
 * TokenAuthenticatorInjector sets both provider fields after construction, and they must be set
 * before the first authenticate call.
 */
package com.calrizo.calrizo.network.di;

import android.content.Context;
import android.content.Intent;

import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import javax.inject.Provider;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
  /**
   * Looked up on each authenticate call, so the session current at that moment is used.
   */
  Provider<AuthSession> userProvider;
  Provider<RefreshTokenApi> loginProvider;
  private final LocalBroadcaster client;

  public TokenAuthenticator(Context context) {
    client = new LocalBroadcaster(context);
  }

  @Override
  public Request authenticate(Route route, Response response) {
    // Returning null tells OkHttp not to retry, so the original 401 response reaches the caller.
    if (!userProvider.get().isLoginApp() || !hasBearerToken(response)) return null;
    LoginAppResponse login;
    try {
      // A refresh that throws IOException is handled the same way as a null result.
      login = loginProvider.get().refresh(userProvider.get().getLoginAppRefreshToken());
    } catch (IOException e) {
      e.printStackTrace();
      login = null;
    }
    // A failed refresh ends the session
    if (login == null) {
      logoutUser();
      return null;
    }
    // The retry copies the failed request and replaces its Authorization header, so a new token
    // "xyz" is sent as "Bearer xyz".
    return response.request().newBuilder().header("Authorization", "Bearer " + login.getAccessToken()).build();
  }

  /**
   * Needs a header that starts with "Bearer"; a request sent without any Authorization header is
   * not retried.
   */
  private boolean hasBearerToken(Response response) {
    String token = response.request().header("Authorization");
    return token != null && token.startsWith("Bearer");
  }

  /**
   * Clears the session first, then broadcasts the unauthorized action with argIsLogout set to
   * true.
   */
  private void logoutUser() {
    userProvider.get().logout();
    Intent intent = new Intent("com.calrizo.calrizo.UNAUTHORIZED_ACTION");
    intent.putExtra("argIsLogout", true);
    client.broadcast(intent);
  }
}
