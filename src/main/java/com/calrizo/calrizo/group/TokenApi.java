package com.calrizo.calrizo.group;

import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for Token related Retrofit Api Calls
 */
public interface TokenApi {

    /**
     * Call form of refreshToken. Both send the refresh token as a query parameter on GET
     * auth/token.
     */
    @GET("auth/token")
    Call<LoginAppResponse> refreshTokenCall(
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken
    );

    /**
     * Same request as refreshTokenCall, with a Single return type. Keep the two parameter lists in
     * step.
     */
    @GET("auth/token")
    Single<LoginAppResponse> refreshToken(
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken
    );
    
}
