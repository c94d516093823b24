package com.calrizo.calrizo.g.g.session;

import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import io.reactivex.functions.Function;

/** Stores the tokens of a refresh response before passing the response on. */
public final class TokenSavingFunction implements Function<LoginAppResponse, LoginAppResponse> {
   public final RefreshTokenRepository repository;

   public TokenSavingFunction(RefreshTokenRepository repository) {
      this.repository = repository;
   }

   @Override
   public final LoginAppResponse apply(LoginAppResponse response) {
      this.repository.saveSessionUnchecked(response);
      return response;
   }
}
