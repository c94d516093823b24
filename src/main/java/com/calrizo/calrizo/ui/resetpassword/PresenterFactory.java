/*
 * Passes the given presenter through the module's providePresenter, rejects null with Dagger's
 * provides check, and returns that same instance.
 */
package com.calrizo.calrizo.ui.resetpassword;

import dagger.internal.Preconditions;

public final class PresenterFactory {

    public static ResetPasswordPresenter providePresenter(
        final ResetPasswordModule module, final ResetPasswordPresenterImpl instance) {
        module.providePresenter(instance);
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
