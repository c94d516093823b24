/*
 * Sets the session field of a BaseRepository from outside its package's subclasses, which must
 * happen before any subclass reads a token.
 */
package com.calrizo.calrizo.domain.usecases;

import com.calrizo.calrizo.auth.session.AuthSession;

/**
 * Member injection of BaseRepository, for the component that builds its subclasses.
 */
public final class BaseRepositoryInjector {

    public static void injectAuthSession(BaseRepository instance, AuthSession authSession) {
        instance.authSession = authSession;
    }
}
