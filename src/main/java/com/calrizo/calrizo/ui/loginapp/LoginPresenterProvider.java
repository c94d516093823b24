/*
 * Passes the presenter through the module's providePresenter, rejects null with Dagger's
 * Preconditions and returns it as a LoginPresenter.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class LoginPresenterProvider {

    public static LoginPresenter provide(LoginWebModule instance, LoginPresenterImpl presenter) {
        instance.providePresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
