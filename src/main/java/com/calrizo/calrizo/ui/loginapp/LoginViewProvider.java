/*
 * Returns the module's view, which is the fragment itself, after a Dagger null check.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class LoginViewProvider {

    public static LoginView provide(LoginWebModule instance) {
        LoginView view = instance.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
