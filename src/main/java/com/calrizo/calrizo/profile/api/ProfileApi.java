/*
 * Contract to send a ProfileRequest and get a UserResponse, either as a Single or by a blocking
 * call.
 */
package com.calrizo.calrizo.profile.api;

import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;

public interface ProfileApi {
    Single<UserResponse> getProfileAsync(final ProfileRequest profileRequest);

    UserResponse getProfile(ProfileRequest profileRequest) throws Throwable;
}
