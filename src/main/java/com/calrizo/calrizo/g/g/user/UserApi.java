/*
 * Declares user lookups: a reactive current-user fetch, plus blocking profile-picture upload and
 * user fetch calls.
 */
package com.calrizo.calrizo.g.g.user;

import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

public interface UserApi {

    /**
     * Takes no authorization argument, unlike the other two methods.
     */
    Single<UserResponse> getCurrentUser();

    UserResponse uploadFile(String authorization,
                            Integer userId,
                            MultipartBody.Part image) throws Throwable;

    UserResponse getUser(String authorization) throws Throwable;
}
