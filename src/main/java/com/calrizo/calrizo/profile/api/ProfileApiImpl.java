/*
 * Sends a ProfileRequest through the session's updateProfile endpoints after a connectivity check,
 * either reactively or as a blocking Retrofit call; connectivityChecker, session and
 * getSessionToken come from BaseApiPresenter.
 */
package com.calrizo.calrizo.profile.api;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.Response;

import timber.log.Timber;

public class ProfileApiImpl extends BaseApiPresenter implements ProfileApi {
    ProfileApiImpl() {
    }

    @Override
    public Single<UserResponse> getProfileAsync(final ProfileRequest profileRequest) {
        // Only fetch the profile when a network connection is available
        return Single.just(connectivityChecker.isConnected())
                .filter(connected -> connected)
                .flatMapSingle(connected -> fetchProfileAfterNetworkCheck(profileRequest, connected));
    }

    private SingleSource<UserResponse> fetchProfileAfterNetworkCheck(ProfileRequest profileRequest, Boolean connected) throws Exception {
        // Returns the session.updateProfile Single built with the current session token.
        return session.updateProfile(getSessionToken(), profileRequest);
    }

    @Override
    public UserResponse getProfile(ProfileRequest profileRequest) throws Throwable {
        // With no connection the call fails with NoNetworkException before any request is built.
        if (!connectivityChecker.isConnected()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }
        final Response<UserResponse> result = session.updateProfileCall(getSessionToken(), profileRequest).execute();
        // Checks the HTTP result with the inherited throwOnHttpError before the body is returned.
        throwOnHttpError(result);
        return result.body();
    }
}
