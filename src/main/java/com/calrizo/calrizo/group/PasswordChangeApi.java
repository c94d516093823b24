/*
 * Retrofit interface whose single POST sends a password-change request body without any
 * Authorization header.
 */
package com.calrizo.calrizo.group;

import com.calrizo.calrizo.network.models.ResetPasswordRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PasswordChangeApi {

    @POST("dbconnections/change_password")
    Call<ResponseBody> changePassword(@Body ResetPasswordRequest destination);

}
