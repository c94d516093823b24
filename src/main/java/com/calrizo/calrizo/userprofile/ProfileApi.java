package com.calrizo.calrizo.userprofile;

import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;

/**
 * An api for interacting with a user's profile.
 */
public interface ProfileApi {

    /**
     * Fetch the profile for a user.
     * @param language the user's language preference.
     * @return a user profile.
     */
    Single<UserResponse> fetchProfile(String language);
}
