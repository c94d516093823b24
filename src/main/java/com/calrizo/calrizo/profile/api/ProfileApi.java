package com.calrizo.calrizo.profile.api;

import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.d0;

/**
 * Gives profile access in two forms: getProfileAsync, and getProfile, which may throw.
 */
public interface ProfileApi {
    d0<UserResponse> getProfileAsync(final ProfileRequest profileRequest);

    UserResponse getProfile(ProfileRequest profileRequest) throws Throwable;
}
