/*
 * Exchanges a refresh token through the injected cache client's refresh-token endpoint, using the
 * grant value "refresh_token", and stores the returned access and refresh tokens in preferences
 * before handing the response back. The async path saves through TokenSavingFunction, which calls
 * saveSessionUnchecked, while the blocking path saves inline.
 */
package com.calrizo.calrizo.g.g.session;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import io.reactivex.Single;

import java.io.IOException;

public class RefreshTokenRepository extends BaseApiPresenter implements RefreshTokenApi {
   RefreshTokenRepository() {
   }

   private LoginAppResponse saveSession(LoginAppResponse response) throws Exception {
      this.preferences.edit(storedSession -> storedSession.setTokens(response.getAccessToken(), response.getRefreshToken()));
      return response;
   }

   @Override
   public Single<LoginAppResponse> refreshAsync(String refreshToken) {
      // Saving runs inside map, so subscribers get the response only after the tokens are stored;
      // a failed request emits an error and skips the save.
      return this.cache.refreshToken("refresh_token", refreshToken).map(new TokenSavingFunction(this));
   }

   @Override
   public LoginAppResponse refresh(String refreshToken) throws IOException {
      // execute() blocks the calling thread; Retrofit's body() is null for a non-2xx status.
      LoginAppResponse response = this.cache.refreshTokenCall("refresh_token", refreshToken).execute().body();
      // On a null body nothing is stored and null is returned to the caller.
      if (response != null) {
         this.preferences.edit(storedSession -> storedSession.setTokens(response.getAccessToken(), response.getRefreshToken()));
      }

      return response;
   }

   public LoginAppResponse saveSessionUnchecked(LoginAppResponse response) {
      try {
         saveSession(response);
         return response;
      } catch (Throwable thrown) {
         // Rethrows whatever saveSession threw, unwrapped, so TokenSavingFunction.apply can call
         // this without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it as a checked exception.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
