/*
 * Base for presenters that call the backend through Retrofit: it holds the injected collaborators
 * and turns failed responses into exceptions. Each check returns at once on a successful Response.
 * Otherwise it parses the error body with ApiErrorParser and throws an HttpErrorException that
 * carries the parsed code and message. The checks differ only in which 400 message they treat
 * specially. The fields stay null until ApiPresenterInjector sets them, so methods that read them
 * need that wiring first.
 */
package com.calrizo.calrizo.api;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.g.g.error.ApiErrorParser;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.exceptions.NoEncryptionPermissionError;
import com.calrizo.calrizo.network.models.APIError;

import retrofit2.Response;

public abstract class BaseApiPresenter {

    protected NetworkStateChecker connectivityChecker;

    protected CalriZoApi session;

    protected EduSearchApi userStore;

    protected TokenApi cache;

    protected AuthSession preferences;

    /**
     * A 400 whose message is exactly you_have_no_permission_to_access becomes
     * NoEncryptionPermissionError. Any other failure, for example a 400 with another message or a
     * 500, becomes HttpErrorException.
     */
    protected void ensureSuccessful(Response<?> response) throws Throwable {
        if (!response.isSuccessful()) {
            final APIError error = ApiErrorParser.parseError(response);
            if (error.getCode() == 400 && error.getMessage().equals(("you_have_no_permission_to_access"))) {
                throw new NoEncryptionPermissionError("tenant encrypted and no permission");
            } else {
                throw new HttpErrorException(error.getCode(), 0, error.getMessage(), new Throwable("http error exception"));
            }
        }
    }

    /**
     * Calls getAuth0Client first and ignores its result, then returns whatever refreshAccessToken
     * yields.
     */
    protected String getSessionToken() {
        preferences.getAuth0Client();
        return preferences.refreshAccessToken();
    }

    protected Integer getSessionId() {
        preferences.getAuth0Client();
        return preferences.getUserId();
    }

    protected void throwOnHttpError(Response<?> response) throws Throwable {
        if (!response.isSuccessful()) {
            final APIError error = ApiErrorParser.parseError(response);
            throw new HttpErrorException(error.getCode(), 0, error.getMessage(), new Throwable("http error exception"));
        }
    }

    /**
     * A 400 with the message node_not_exist returns normally, as if the call had succeeded, and
     * every other failure still throws.
     */
    protected void ignoreMissingNode(Response<?> response) throws Throwable {
        if (!response.isSuccessful()) {
            final APIError error = ApiErrorParser.parseError(response);
            if (error.getCode() == 400 && error.getMessage().equals("node_not_exist")) {
                return;
            }
            throw new HttpErrorException(error.getCode(), 0, error.getMessage(), new Throwable("http error exception"));
        }
    }

    /**
     * Behaves exactly like ignoreMissingNode.
     */
    protected void ignoreMissingNodeResponse(Response<?> response) throws Throwable {
        if (!response.isSuccessful()) {
            final APIError error = ApiErrorParser.parseError(response);
            if (error.getCode() == 400 && error.getMessage().equals("node_not_exist")) {
                return;
            }
            throw new HttpErrorException(error.getCode(), 0, error.getMessage(), new Throwable("http error exception"));
        }
    }
}
