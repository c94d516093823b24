/*
 * Supplies each API command with an access token taken from the injected session.
 */
package com.calrizo.calrizo.domain.usecases;

import com.calrizo.calrizo.auth.session.AuthSession;

/**
 * Base of the commands that call the API. The session is set through BaseRepositoryInjector
 * before the first call; each call reads a fresh access token from it.
 */
public abstract class BaseRepository {

    /**
     * Package-private for BaseRepositoryInjector; until it is set, getToken throws
     * NullPointerException.
     */
    AuthSession authSession;

    protected String getToken() {
        return authSession.refreshAccessToken();
    }

    protected String getAuthToken() {
        return getToken();
    }
}
