/*
 * Fetches and updates the user through the session gateway that UserApiImpl_Factory injects.
 * getCurrentUser returns a Single built with getSessionToken() and makes no connectivity check.
 * uploadFile and getUser instead take an explicit authorization string. They throw
 * NoNetworkException when offline, then execute the request synchronously, run throwOnHttpError
 * and return the decoded body. Only getUser logs before throwing.
 */
package com.calrizo.calrizo.g.g.user;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class UserApiImpl extends BaseApiPresenter implements UserApi {

    UserApiImpl() {
    }

    @Override
    public Single<UserResponse> getCurrentUser() {
        // The token comes from getSessionToken() at call time. Whether the request waits for a
        // subscriber depends on the Single that session returns.
        return session.getCurrentUser(getSessionToken());
    }

    @Override
    public UserResponse uploadFile(String authorization,
                                   Integer userId,
                                   MultipartBody.Part image) throws Throwable {
        // Offline uploads fail here before the multipart body is sent, with no log entry.
        if (!connectivityChecker.isNetworkAvailable()) {
            throw new NoNetworkException();
        }

        // userId and the image part are passed unchanged to uploadProfilePicture. The call blocks
        // until the server replies.
        Response<UserResponse> response = session.uploadProfilePicture(authorization, userId, image).execute();
        throwOnHttpError(response);

        return response.body();
    }

    @Override
    public UserResponse getUser(String authorization) throws Throwable {

        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // Uses getCurrentUserCall, the blocking counterpart of the reactive getCurrentUser path,
        // with the caller's authorization instead of the stored session token.
        Response<UserResponse> resp = session.getCurrentUserCall(authorization).execute();
        throwOnHttpError(resp);

        return resp.body();
    }
}
