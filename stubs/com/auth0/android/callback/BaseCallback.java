/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the result callback
 * of the credentials managers.
 */
package com.auth0.android.callback;

import com.auth0.android.Auth0Exception;

public interface BaseCallback<T, U extends Auth0Exception> {
    void onSuccess(T payload);

    void onFailure(U error);
}
