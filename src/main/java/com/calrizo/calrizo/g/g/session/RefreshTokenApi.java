/*
 * Declares two ways to exchange a refresh token for a new login response: as an RxJava Single, or
 * as a blocking call that may throw IOException.
 */
package com.calrizo.calrizo.g.g.session;

import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import io.reactivex.Single;

import java.io.IOException;

public interface RefreshTokenApi {
   Single<LoginAppResponse> refreshAsync(String refreshToken);

   LoginAppResponse refresh(String refreshToken) throws IOException;
}
